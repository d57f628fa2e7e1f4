/*
 * Wraps one of two category actions as a Function0 so it can be passed where a plain lambda is
 * expected, such as a rememberSaveable init block. The result is either Unit or a MutableState, so
 * callers must cast it.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import live.playerpro.model.Category
import live.playerpro.viewmodel.MoviesViewModel

// classId 0 selects the category, any other id creates the state holding its movies
internal class MoviesCategoryLambda0(
    private val moviesViewModel: MoviesViewModel,
    private val category: Category,
    private val classId: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                moviesViewModel.updateCategory(category)
                Unit
            }

            else -> {
                // neverEqualPolicy counts every assignment as a change, even when an equal list is
                // written back, so readers recompose on each write.
                mutableStateOf(
                    moviesViewModel.getByCategory(category),
                    neverEqualPolicy()
                )
            }
        }
    }
}
