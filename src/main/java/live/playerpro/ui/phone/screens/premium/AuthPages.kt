package live.playerpro.ui.phone.screens.premium

/** The pages of the premium screen for a user with no plan: the plans, or the login form. */
enum class AuthPages { INFO, LOGIN }
