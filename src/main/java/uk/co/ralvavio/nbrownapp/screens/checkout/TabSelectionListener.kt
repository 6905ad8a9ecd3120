/*
 * Copies the selected tab's tag into the checkout view model's selected-tab live data; reselection
 * and unselection are ignored.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
  private val viewModel: CheckoutDeliveryFragment
) : TabLayout.OnTabSelectedListener {

  override fun onTabReselected(tab: TabLayout.Tab?) {}

  override fun onTabUnselected(tab: TabLayout.Tab) {}

  override fun onTabSelected(tab: TabLayout.Tab) {
    viewModel.checkoutViewModel.tabSelection.selectedTab.value = tab.tag
  }
}
