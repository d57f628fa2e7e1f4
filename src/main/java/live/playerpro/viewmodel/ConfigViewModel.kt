package live.playerpro.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import live.playerpro.data.remote.firebase.RemoteConfigDataSource
import live.playerpro.model.Plan

class ConfigViewModel(
    val remoteConfigDataSource: RemoteConfigDataSource
) : ViewModel() {

  /**
   * Retrieves the list of premium plans from the remote configuration source.
   *
   * This function attempts to fetch a JSON string representing a list of `Plan` objects
   * from the remote configuration data source under the key `premium_plans`.
   * It then parses this JSON string into a `List<Plan>` using Gson.
   *
   * If any exception occurs during fetching or parsing (e.g., the key is not found,
   * the JSON is malformed), an empty list is returned.
   *
   * @return A list of [Plan] objects representing the premium plans, or an empty list if an error occurs.
   */
  fun getPremiumPlanList(): List<Plan> {
    return try {
      val type = object: TypeToken<List<Plan?>?>() {}.type
      Gson().fromJson(remoteConfigDataSource.getString( "premium_plans"), TypeToken.get(type)) as List<Plan>
    } catch (e: Exception) {
      emptyList()
    }
  }
  fun getSocialFacebook(): String {
    return remoteConfigDataSource.getString( "social_facebook")
  }
  fun getSocialTelegram(): String {
    return remoteConfigDataSource.getString( "social_telegram")
  }
  fun getSocialWhatsapp(): String {
    return remoteConfigDataSource.getString( "social_whatsapp")
  }
}
