/*
 * Logs a menu navigation event with the breadcrumb hierarchy and the name of the chosen category.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class MenuNavigationEvent(breadcrumb: String, categoryName: String) : AnalyticsEvent(
    "menu_navigation",
    bundleOf(
        "Menu_Category_Hierarchy" to breadcrumb,
        "Interaction_Value" to categoryName,
    ),
)
