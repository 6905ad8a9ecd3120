/*
 * Inflates the delivery instructions bottom-sheet layout and wraps three included sections in
 * their own bindings, alongside the instruction list. inflate walks the child ids in a fixed order
 * inside a labelled block. Each failed lookup breaks out of the block, leaving id set to the
 * missing view so the error can name it. Each included section is wrapped by its own bind method
 * as soon as its container view is found, before the later lookups run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class DeliveryInstructionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomSheetHeaderBinding topSection;

  @NonNull
  public final LeaveWithNeighbourBinding leaveWithNeighbourSection;

  @NonNull
  public final OtherDeliveryBinding otherInstructionsSection;

  @NonNull
  public final RecyclerView instructionsList;

  /**
   * Receives every view checked in inflate, including the barrier and the background container,
   * but exposes only the root, the three section bindings and the RecyclerView.
   */
  private DeliveryInstructionsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clDeliveryContentBg, @NonNull BottomSheetHeaderBinding clDeliveryTop,
      @NonNull ConstraintLayout clDeliveryTopHeader, @NonNull LeaveWithNeighbourBinding layoutDeliveryLeaveWithNeighbour,
      @NonNull OtherDeliveryBinding layoutDeliveryOtherInstructions,
      @NonNull RecyclerView rvInstructionsDrawerBottomSheet) {
    this.root = rootView;
    this.topSection = clDeliveryTop;
    this.leaveWithNeighbourSection = layoutDeliveryLeaveWithNeighbour;
    this.otherInstructionsSection = layoutDeliveryOtherInstructions;
    this.instructionsList = rvInstructionsDrawerBottomSheet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the tree is detached and the caller must attach getRoot()
    // where it is needed.
    View rootView = inflater.inflate(LayoutResources.delivery_instructions_drawer_bottom_sheet, null, false);
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = ResourceIds.cl_delivery_content_bg;
      ConstraintLayout clDeliveryContentBg = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryContentBg == null) {
        break missingId;
      }

      id = ResourceIds.cl_delivery_top;
      View clDeliveryTop = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryTop == null) {
        break missingId;
      }
      // The header include is wrapped in its own binding straight away; only that wrapper, not the
      // raw view, is passed on to the constructor.
      BottomSheetHeaderBinding topSection = BottomSheetHeaderBinding.bind(clDeliveryTop);

      // The root itself is reused as the top-header argument; no lookup happens here, so this step
      // cannot break out.
      ConstraintLayout clDeliveryTopHeader = (ConstraintLayout) rootView;

      id = ResourceIds.layout_delivery_leave_with_neighbour;
      View layoutDeliveryLeaveWithNeighbour = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryLeaveWithNeighbour == null) {
        break missingId;
      }
      LeaveWithNeighbourBinding leaveWithNeighbourSection = LeaveWithNeighbourBinding.bind(layoutDeliveryLeaveWithNeighbour);

      id = ResourceIds.layout_delivery_other_instructions;
      View layoutDeliveryOtherInstructions = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryOtherInstructions == null) {
        break missingId;
      }
      OtherDeliveryBinding otherInstructionsSection = OtherDeliveryBinding.bind(layoutDeliveryOtherInstructions);

      id = ResourceIds.rv_instructions_drawer_bottom_sheet;
      RecyclerView rvInstructionsDrawerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructionsDrawerBottomSheet == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast needs the layout's top element to
      // be a ConstraintLayout.
      return new DeliveryInstructionsBinding((ConstraintLayout) rootView, barrier1,
          clDeliveryContentBg, topSection, clDeliveryTopHeader, leaveWithNeighbourSection,
          otherInstructionsSection, rvInstructionsDrawerBottomSheet);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, a missing
    // list reports rv_instructions_drawer_bottom_sheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
