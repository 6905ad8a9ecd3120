/*
 * Abstract data binding for the click-and-collect delivery include. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and keeps the layout's views.
 * These include two nested bindings, for the header and the summary. A CheckoutViewModel slot is
 * declared alongside them, with an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public abstract class IncludeDeliveryClickAndCollectBinding extends androidx.databinding.ViewDataBinding {
	public IncludeDeliveryClickAndCollectBinding(Object bindingComponent, View root, int localFieldCount,
			ConstraintLayout rootLayout, OrderSummaryBinding headerLayout,
			CheckoutBinding2 summaryLayout, LinearLayoutCompat buttonContainer,
			RecyclerView recyclerView, TabLayout tabLayout) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.headerLayout = headerLayout;
		this.summaryLayout = summaryLayout;
		this.buttonContainer = buttonContainer;
		this.recyclerView = recyclerView;
		this.tabLayout = tabLayout;
	}


	/**
	 * Not final and null until assigned; nothing in this class writes it.
	 */
	public CheckoutViewModel viewModel;

	public final ConstraintLayout rootLayout;

	public final OrderSummaryBinding headerLayout;

	/**
	 * A nested binding for the summary section, held like a view field.
	 */
	public final CheckoutBinding2 summaryLayout;

	public final LinearLayoutCompat buttonContainer;

	public final RecyclerView recyclerView;

	public final TabLayout tabLayout;

	public abstract void setViewModel(CheckoutViewModel viewModel);
}
