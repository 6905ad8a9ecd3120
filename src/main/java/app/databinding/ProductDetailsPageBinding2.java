/*
 * Computes the product-details section's visibilities and texts from three setter inputs and four
 * value holders read from the view model. The setter inputs are an availability flag, the view
 * model and a map of integer feature switches. Setters and change callbacks OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears that mask under the lock,
 * derives results only for groups whose input bits are set, and writes them to the matching views.
 * While computing, it ORs higher branch bits into its local copy that later stages test, so the
 * order of the stages matters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import app.databinding.adapters.BindingAdapters;
import app.delivery2.DeliveryInfo;
import app.reviews.model.DisplayReviewObject;
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.ProductDetailsPageViewModel;

public final class ProductDetailsPageBinding2 extends ProductDetailsBaseBinding {

    /**
     * Views with a resource id but no binding expression go to bindings-array slots 10 to 16;
     * slots 0 to 9 hold the other views the constructor reads.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_review_counts, 10);
        sViewsWithIds.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_product_details, 11);
        sViewsWithIds.put(uk.co.ralvavio.nbrownapp.ResourceIds.imgv_details_chevron, 12);
        sViewsWithIds.put(uk.co.ralvavio.nbrownapp.ResourceIds.imgv_size_guide_chevron, 13);
        sViewsWithIds.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_delivery_info_title, 14);
        sViewsWithIds.put(uk.co.ralvavio.nbrownapp.ResourceIds.imgv_delivery_info_icon, 15);
        sViewsWithIds.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_review_counts_new, 16);
    }

    // dirty flags; -1 until the first invalidation
    public long mDirtyFlags = -1L;

    public ProductDetailsPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must be the highest slot index plus one, since the next constructor reads
        // bindings[16].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ProductDetailsPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching cases 0 to 3 of onFieldChange. Array
        // slots are cast positionally to the base constructor's parameter types, so a layout view
        // of another type fails here with ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Tags on the mapped views are cleared now that the views have been found.
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFourth.setTag(null);
        this.layoutFifth.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        androidx.appcompat.widget.LinearLayoutCompat rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        // Stores this binding on the root under the data-binding tag id, where the library looks a
        // binding up from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 mask with 0x100 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x100 alone is enough, because every group mask tested
            // in executeBindings (0x1e9, 0x120, 0x1a8, 0x187 and their parts) includes 0x100, so
            // the next pass recomputes every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index executeBindings passes to v with each holder: 0 reviews, 1
        // details text, 2 delivery info, 3 availability. Any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeReviewsData((androidx.lifecycle.n0_2) object, fieldId);
            case 1 :
                return onChangeDetailsText((androidx.lifecycle.n0_2) object, fieldId);
            case 2 :
                return onChangeDeliveryInfo((androidx.lifecycle.n0_2) object, fieldId);
            case 3 :
                return onChangeAvailability((androidx.lifecycle.n0_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewsData(androidx.lifecycle.n0_2 ReviewsData, int fieldId) {
        // Only fieldId 0 sets the reviews bit 0x1. A true result tells the library a rebind is
        // needed; false leaves the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern with bit 0x2, which feeds only the details-text group (0x182).
     */
    private boolean onChangeDetailsText(androidx.lifecycle.n0_2 DetailsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the delivery-promo group (0x184).
     */
    private boolean onChangeDeliveryInfo(androidx.lifecycle.n0_2 DeliveryInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the size-guide group (0x1a8) through the availability holder.
     */
    private boolean onChangeAvailability(androidx.lifecycle.n0_2 Availability, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 appears only in the review masks 0x1e9 and 0x1e1, so a new flag re-runs just the
     * review-layout choice; a null flag unboxes to false later.
     */
    @Override
    public final void setAvailable(@Nullable Boolean Available) {
        this.mAvailable = Available;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        d(45);
        requestRebind();
    }

    /**
     * Bit 0x80 is in every group mask, since all four holders are fetched from the view model. A
     * null view model yields null holders, which produce hidden or empty results.
     */
    @Override
    public final void setViewModel(@Nullable ProductDetailsPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        d(55);
        requestRebind();
    }
    /**
     * Bit 0x20 re-runs the feature-switch groups: full reviews, description, delivery-and-returns
     * and size guide. The map is raw, and its values are cast to Integer on read.
     */
    @Override
    public final void setProductMap(@Nullable Map ProductMap) {
        this.mProductMap = ProductMap;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        d(56);
        requestRebind();
    }
    @Override
    protected final void executeBindings() {
        // Takes the mask and zeroes it under the lock, so changes that arrive while this pass runs
        // set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Field values are copied once, so the whole pass works from one consistent snapshot.
        Map productMap = mProductMap;
        Boolean available = mAvailable;
        ProductDetailsPageViewModel viewModel = mViewModel;
        // 8 is View.GONE; the 0 used below is View.VISIBLE.
        int goneVisibility = 8;
        // Fallback for a missing availability holder; safeUnbox turns this null into false.
        Boolean noAvailability = null;
        int fullReviewsEnabled;
        int descriptionVisibility;
        int deliveryAndReturnsVisibility;
        int sizeGuideEnabled;
        if ((0x1e9L & dirtyFlags) != 0L) {
            long dirtyFullReviews = dirtyFlags & 0x1e1L;
            if (dirtyFullReviews != 0L) {
                // A null map, a missing key or any value other than 1 leaves the feature off,
                // since safeUnbox maps a null Integer to 0. Example: {fullReviews=1} enables it
                // and sets branch bit 0x4000. {} sets 0x2000 instead, which later makes the second
                // stage decide review visibility from the reviews holder.
                if (safeUnbox(productMap != null ? (Integer) productMap.get("fullReviews") : null) == 1) {
                    fullReviewsEnabled = 1;
                } else {
                    fullReviewsEnabled = 0;
                }
                if (dirtyFullReviews != 0L) {
                    if (fullReviewsEnabled != 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                fullReviewsEnabled = 0;
            }
            // Description and delivery-and-returns depend only on the map, so only 0x20 or a full
            // invalidation (0x120) recomputes them.
            long dirtyProductMap = dirtyFlags & 0x120L;
            if (dirtyProductMap != 0L) {
                Integer description;
                Integer deliveryAndReturns;
                if (productMap != null) {
                    description = (Integer) productMap.get("description");
                    deliveryAndReturns = (Integer) productMap.get("deliveryAndReturns");
                } else {
                    description = null;
                    deliveryAndReturns = null;
                }
                int descriptionValue = safeUnbox(description);
                int deliveryAndReturnsValue = safeUnbox(deliveryAndReturns);
                int descriptionEnabled;
                if (descriptionValue == 1) {
                    descriptionEnabled = 1;
                } else {
                    descriptionEnabled = 0;
                }
                int deliveryAndReturnsEnabled;
                if (deliveryAndReturnsValue == 1) {
                    deliveryAndReturnsEnabled = 1;
                } else {
                    deliveryAndReturnsEnabled = 0;
                }
                if (dirtyProductMap != 0L) {
                    dirtyFlags |= descriptionEnabled != 0 ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= deliveryAndReturnsEnabled != 0 ? 268435456L : 134217728L;
                }
                // Example: {description=1, deliveryAndReturns=0} gives description 0 (visible) and
                // delivery-and-returns 8 (gone). These go to layoutSecond and layoutFirst
                // respectively.
                descriptionVisibility = descriptionEnabled != 0 ? 0 : 8;
                deliveryAndReturnsVisibility = deliveryAndReturnsEnabled != 0 ? 0 : 8;
            } else {
                // These zeros never reach a view, because the matching update is guarded by the
                // same 0x120 mask.
                descriptionVisibility = 0;
                deliveryAndReturnsVisibility = 0;
            }
            long dirtySizeGuide = dirtyFlags & 0x1a8L;
            if (dirtySizeGuide != 0L) {
                // The size guide needs this switch and, in the second stage, a true availability
                // value. Bit 0x10000 requests that availability read; 0x8000 skips it.
                if (safeUnbox(productMap != null ? (Integer) productMap.get("sizeGuide") : null) == 1) {
                    sizeGuideEnabled = 1;
                } else {
                    sizeGuideEnabled = 0;
                }
                if (dirtySizeGuide != 0L) {
                    dirtyFlags |= sizeGuideEnabled != 0 ? 65536L : 32768L;
                }
            } else {
                sizeGuideEnabled = 0;
            }
        } else {
            sizeGuideEnabled = 0;
            descriptionVisibility = 0;
            fullReviewsEnabled = 0;
            deliveryAndReturnsVisibility = 0;
        }
        androidx.lifecycle.n0_2 reviewsData;
        DisplayReviewObject reviewsResult;
        String detailsText;
        String deliveryPromo;
        int deliveryPromoVisibility;
        boolean hasReviews;
        int detailsTextVisibility;
        // Holder-based group: each part runs when its holder's bit, the view-model bit or the
        // invalidation bit is set.
        if ((0x187L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                if (viewModel != null) {
                    reviewsData = viewModel.reviewsData;
                } else {
                    reviewsData = null;
                }
                // The holder goes to v with index 0, matching case 0 of onFieldChange, even when
                // it is null.
                v(0, reviewsData);
                if (reviewsData != null) {
                    reviewsResult = (DisplayReviewObject) reviewsData.d();
                } else {
                    reviewsResult = null;
                }
                List reviews;
                if (reviewsResult != null) {
                    reviews = reviewsResult.getReviews();
                } else {
                    reviews = null;
                }
                // hasReviews is true only for a non-null, non-empty list; it drives mboundView1
                // and mboundView2 directly.
                if (reviews != null && reviews.size() > 0) {
                    hasReviews = true;
                } else {
                    hasReviews = false;
                }
            } else {
                hasReviews = false;
                reviewsData = null;
                reviewsResult = null;
            }
            long dirtyDetailsText = dirtyFlags & 0x182L;
            if (dirtyDetailsText != 0L) {
                androidx.lifecycle.n0_2 detailsTextData;
                if (viewModel != null) {
                    detailsTextData = viewModel.detailsText;
                } else {
                    detailsTextData = null;
                }
                v(1, detailsTextData);
                if (detailsTextData != null) {
                    detailsText = (String) detailsTextData.d();
                } else {
                    detailsText = null;
                }
                int detailsTextMissing;
                // Only a null text hides textFirst (8), and null is still passed to bindText.
                if (detailsText == null) {
                    detailsTextMissing = 1;
                } else {
                    detailsTextMissing = 0;
                }
                if (dirtyDetailsText != 0L) {
                    dirtyFlags |= detailsTextMissing != 0 ? 262144L : 131072L;
                }
                if (detailsTextMissing != 0) {
                    detailsTextVisibility = 8;
                } else {
                    detailsTextVisibility = 0;
                }
            } else {
                detailsText = null;
                detailsTextVisibility = 0;
            }
            long dirtyDeliveryInfo = dirtyFlags & 0x184L;
            if (dirtyDeliveryInfo != 0L) {
                androidx.lifecycle.n0_2 deliveryInfoData;
                if (viewModel != null) {
                    deliveryInfoData = viewModel.deliveryInfo;
                } else {
                    deliveryInfoData = null;
                }
                v(2, deliveryInfoData);
                DeliveryInfo deliveryInfo;
                if (deliveryInfoData != null) {
                    deliveryInfo = (DeliveryInfo) deliveryInfoData.d();
                } else {
                    deliveryInfo = null;
                }
                if (deliveryInfo != null) {
                    // A null holder, null info or null getPdpDeliveryPromo result all hide
                    // textSecond.
                    deliveryPromo = deliveryInfo.getPdpDeliveryPromo();
                } else {
                    deliveryPromo = null;
                }
                int deliveryPromoMissing;
                if (deliveryPromo == null) {
                    deliveryPromoMissing = 1;
                } else {
                    deliveryPromoMissing = 0;
                }
                if (dirtyDeliveryInfo != 0L) {
                    dirtyFlags |= deliveryPromoMissing != 0 ? 1048576L : 524288L;
                }
                deliveryPromoVisibility = deliveryPromoMissing != 0 ? 8 : 0;
            } else {
                deliveryPromo = null;
                deliveryPromoVisibility = 0;
            }
        } else {
            deliveryPromo = null;
            detailsText = null;
            reviewsData = null;
            reviewsResult = null;
            deliveryPromoVisibility = 0;
            hasReviews = false;
            detailsTextVisibility = 0;
        }
        int unavailableReviewsVisibility;
        boolean showSizeGuide;
        int showReviews;
        // The second stage runs only on branch bits set above: 0x2000 (full reviews off) or
        // 0x10000 (size guide on). Setters and callbacks set no bit above 0x100, and the
        // constructor replaces the initial -1, so these bits come only from this pass.
        if ((dirtyFlags & 0x12000L) != 0L) {
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (viewModel != null) {
                    // With a null view model this keeps whatever the first stage found. The
                    // placeholder 0 for unavailableReviewsVisibility is overwritten below, because
                    // 0x2000 is set only when the reviews mask is dirty.
                    reviewsData = viewModel.reviewsData;
                }
                unavailableReviewsVisibility = 0;
                v(0, reviewsData);
                // Unlike hasReviews, this counts reviews as present whenever the holder's value is
                // non-null, even if its list is empty.
                if ((reviewsData != null ? (DisplayReviewObject) reviewsData.d() : reviewsResult) != null) {
                    showReviews = 1;
                } else {
                    showReviews = 0;
                }
            } else {
                unavailableReviewsVisibility = 0;
                showReviews = 0;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                androidx.lifecycle.n0_2 availabilityData;
                if (viewModel != null) {
                    availabilityData = viewModel.availability;
                } else {
                    availabilityData = null;
                }
                v(3, availabilityData);
                // A missing holder or a null value gives false.
                showSizeGuide = safeUnbox(availabilityData != null ? (Boolean) availabilityData.d() : noAvailability);
            } else {
                showSizeGuide = false;
            }
        } else {
            unavailableReviewsVisibility = 0;
            showReviews = 0;
            showSizeGuide = false;
        }
        long dirtyReviews = dirtyFlags & 0x1e1L;
        if (dirtyReviews != 0L) {
            // When full reviews are on, showReviews is forced to 1 regardless of data. Example:
            // fullReviews=1 with no reviews gives 1; fullReviews=0 gives 1 only if the reviews
            // value is non-null. Showing sets 0x1000400, which enables the availability read
            // below; hiding sets 0x800200.
            if (fullReviewsEnabled != 0) {
                showReviews = 1;
            }
            if (dirtyReviews != 0L) {
                if (showReviews != 0) {
                    dirtyFlags |= 0x1000400L;
                } else {
                    dirtyFlags |= 0x800200L;
                }
            }
        } else {
            showReviews = 0;
        }
        long dirtySizeGuideVisibility = dirtyFlags & 0x1a8L;
        int sizeGuideVisibility;
        if (dirtySizeGuideVisibility != 0L) {
            if (sizeGuideEnabled == 0) {
                // A disabled switch hides the size guide whatever availability says. Example:
                // sizeGuide=1 with availability true gives layoutFifth 0 (visible). sizeGuide=1
                // with availability false or null, or sizeGuide=0, gives 8.
                showSizeGuide = false;
            }
            if (dirtySizeGuideVisibility != 0L) {
                dirtyFlags |= showSizeGuide ? 1073741824L : 536870912L;
            }
            if (!showSizeGuide) {
                sizeGuideVisibility = 8;
            } else {
                sizeGuideVisibility = 0;
            }
        } else {
            sizeGuideVisibility = 0;
        }
        boolean isAvailable;
        boolean isUnavailable;
        if ((dirtyFlags & 0x1000400L) != 0L) {
            // A null available flag unboxes to false, which counts as unavailable.
            isAvailable = safeUnbox(available);
            if ((0x400L & dirtyFlags) != 0L) {
                isUnavailable = !isAvailable;
            } else {
                isUnavailable = false;
            }
        } else {
            isAvailable = false;
            isUnavailable = false;
        }
        long dirtyReviewsVisibility = dirtyFlags & 0x1e1L;
        int availableReviewsVisibility;
        if (dirtyReviewsVisibility != 0L) {
            // Hidden reviews clear both flags, so both review layouts end up gone. Example:
            // showReviews 1 with available null makes isUnavailable true, so layoutThird is
            // visible (0) and layoutFourth gone (8). With available true, the two swap.
            if (showReviews == 0) {
                isUnavailable = false;
            }
            if (showReviews == 0) {
                isAvailable = false;
            }
            if (dirtyReviewsVisibility != 0L) {
                dirtyFlags |= isUnavailable ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x1e1L) != 0L) {
                dirtyFlags |= isAvailable ? 4194304L : 2097152L;
            }
            unavailableReviewsVisibility = isUnavailable ? 0 : 8;
            availableReviewsVisibility = isAvailable ? 0 : goneVisibility;
        } else {
            availableReviewsVisibility = 0;
        }
        // Each view is written only when its group's mask is dirty, so placeholder values from
        // skipped groups never reach a view.
        if ((dirtyFlags & 0x120L) != 0L) {
            layoutFirst.setVisibility(deliveryAndReturnsVisibility);
            layoutSecond.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x1e1L) != 0L) {
            layoutThird.setVisibility(unavailableReviewsVisibility);
            layoutFourth.setVisibility(availableReviewsVisibility);
        }
        if ((0x1a8L & dirtyFlags) != 0L) {
            layoutFifth.setVisibility(sizeGuideVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // Both review views follow the list check, not the layout choice above.
            BindingAdapters.setVisible(mboundView1, hasReviews);
            BindingAdapters.setVisible(mboundView2, hasReviews);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            BindingAdapters.bindText(textFirst, detailsText);
            textFirst.setVisibility(detailsTextVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            BindingAdapters.bindText(textSecond, deliveryPromo);
            textSecond.setVisibility(deliveryPromoVisibility);
        }
    }

    /**
     * Returns false for every id, so values have to come through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
