/*
 * Binds the developer tools screen layout. It inflates the layout, checks that every required
 * child exists, and exposes the review prompt button, the dropdown list, the info text views and
 * three nested bindings for included sections. Lookups run in a fixed order, with id tracking the
 * current one. The first missing view ends inflate with a NullPointerException naming its
 * resource, so a partly built binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class DevScreenToolsBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final AppCompatButton reviewPromptButton;

	@NonNull
	public final CheckoutDevToolsBinding appSection;

	@NonNull
	public final DataLayerBinding dataLayerSection;

	@NonNull
	public final DeeplinkBinding deepLinkSection;

	@NonNull
	public final RecyclerView rvDropdown;

	@NonNull
	public final TextView tvAndroidSdk;

	@NonNull
	public final TextView tvAppVersionCode;

	@NonNull
	public final TextView tvAppVersionName;

	@NonNull
	public final TextView tvDeviceId;

	@NonNull
	public final LinearLayout root;

	/**
	 * Receives views that inflate has already checked for null. Being private, it can only be
	 * reached through inflate.
	 */
	private DevScreenToolsBinding(@NonNull LinearLayout root,
			@NonNull AppCompatButton reviewPromptButton,
			@NonNull CheckoutDevToolsBinding appSection,
			@NonNull DataLayerBinding dataLayerSection, @NonNull DeeplinkBinding deepLinkSection,
			@NonNull CardView reviewPromptSection, @NonNull RecyclerView rvDropdown,
			@NonNull TextView tvAndroidSdk, @NonNull TextView tvAppVersionCode,
			@NonNull TextView tvAppVersionName, @NonNull TextView tvDeviceId) {
		this.root = root;
		this.reviewPromptButton = reviewPromptButton;
		this.appSection = appSection;
		this.dataLayerSection = dataLayerSection;
		this.deepLinkSection = deepLinkSection;
		this.rvDropdown = rvDropdown;
		this.tvAndroidSdk = tvAndroidSdk;
		this.tvAppVersionCode = tvAppVersionCode;
		this.tvAppVersionName = tvAppVersionName;
		this.tvDeviceId = tvDeviceId;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static DevScreenToolsBinding inflate(@NonNull LayoutInflater inflater,
			ViewGroup parent) {
		// parent is not marked NonNull and may be null. With attachToRoot false it only supplies
		// layout params, and the caller must add getRoot() to a view hierarchy itself.
		View root = inflater.inflate(LayoutResources.fragment_dev_screen_tools, parent, false);
		int id;
		// Each lookup first stores its ID in id, so the failure path after the block knows which
		// view was missing.
		missingId: {
			id = ResourceIds.btn_review_prompt;
			AppCompatButton reviewPromptButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (reviewPromptButton == null) {
				break missingId;
			}

			id = ResourceIds.layout_dev_screen_tools_app;
			// Included sections are found as plain Views and null-checked here, and only then
			// wrapped by the nested binding's bind, so bind is never handed null.
			View appSection = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (appSection == null) {
				break missingId;
			}
			CheckoutDevToolsBinding appBinding = CheckoutDevToolsBinding.bind(appSection);

			id = ResourceIds.layout_dev_screen_tools_datalayer;
			View dataLayerSection = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (dataLayerSection == null) {
				break missingId;
			}
			DataLayerBinding dataLayerBinding = DataLayerBinding.bind(dataLayerSection);

			id = ResourceIds.layout_dev_screen_tools_deeplink;
			View deepLinkSection = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (deepLinkSection == null) {
				break missingId;
			}
			DeeplinkBinding deepLinkBinding = DeeplinkBinding.bind(deepLinkSection);

			id = ResourceIds.review_prompt_section;
			// The card must be present for inflate to succeed, even though only the button inside
			// it is exposed.
			CardView reviewPromptSection = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (reviewPromptSection == null) {
				break missingId;
			}

			id = ResourceIds.rv_dropdown;
			// Only presence is checked here; this binding sets no adapter or layout manager on the
			// list.
			RecyclerView rvDropdown = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (rvDropdown == null) {
				break missingId;
			}

			id = ResourceIds.tv_android_sdk;
			TextView tvAndroidSdk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (tvAndroidSdk == null) {
				break missingId;
			}

			id = ResourceIds.tv_app_version_code;
			TextView tvAppVersionCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (tvAppVersionCode == null) {
				break missingId;
			}

			id = ResourceIds.tv_app_version_name;
			TextView tvAppVersionName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (tvAppVersionName == null) {
				break missingId;
			}

			id = ResourceIds.tv_device_id;
			TextView tvDeviceId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (tvDeviceId == null) {
				break missingId;
			}

			// Casting root to LinearLayout assumes the layout's top element is a LinearLayout; any
			// other root type throws ClassCastException here.
			return new DevScreenToolsBinding((LinearLayout) root, reviewPromptButton, appBinding, dataLayerBinding, deepLinkBinding, reviewPromptSection, rvDropdown, tvAndroidSdk, tvAppVersionCode, tvAppVersionName, tvDeviceId);
		}
		// Reached only through a break. getResourceName turns the numeric id of the missing view
		// into its resource name for the message.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
