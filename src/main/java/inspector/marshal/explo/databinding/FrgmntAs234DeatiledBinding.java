/*
 * Binds the six required child views of the detail layout into typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all six are found. The first missing child ends the
 * lookup with a NullPointerException naming that id's resource.
 */
package inspector.marshal.explo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import inspector.marshal.explo.R;

/**
 * View binding for frgmnt_as234_deatiled. All six child views are required, and the root must be a
 * ConstraintLayout.
 */
public final class FrgmntAs234DeatiledBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the inflated root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the five fields below are set once, by the private constructor, which only bind calls
   * after all six lookups succeed. So none of them is null on a returned binding.
   */
  @NonNull
  public final MaterialTextView mtvDtldDscrptn;

  @NonNull
  public final MaterialTextView mtvDtldDwnld;

  @NonNull
  public final MaterialTextView mtvDtldTitle;

  @NonNull
  public final ShapeableImageView sivDtldImg;

  @NonNull
  public final ShapeableImageView sivDtldOnBack;

  @NonNull
  public final ShapeableImageView sivDtldStar;

  private FrgmntAs234DeatiledBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mtvDtldDscrptn, @NonNull MaterialTextView mtvDtldDwnld,
      @NonNull MaterialTextView mtvDtldTitle, @NonNull ShapeableImageView sivDtldImg,
      @NonNull ShapeableImageView sivDtldOnBack, @NonNull ShapeableImageView sivDtldStar) {
    this.rootView = rootView;
    this.mtvDtldDscrptn = mtvDtldDscrptn;
    this.mtvDtldDwnld = mtvDtldDwnld;
    this.mtvDtldTitle = mtvDtldTitle;
    this.sivDtldImg = sivDtldImg;
    this.sivDtldOnBack = sivDtldOnBack;
    this.sivDtldStar = sivDtldStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmntAs234DeatiledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmntAs234DeatiledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params.
    View root = inflater.inflate(R.layout.frgmnt_as234_deatiled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmntAs234DeatiledBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup stops at the first child that is absent, so only that id is reported. For
    // example, if mtv_dtld_title is absent, id ends as R.id.mtv_dtld_title and the two image views
    // after it are never looked up.
    missingId: {
      id = R.id.mtv_dtld_dscrptn;
      MaterialTextView mtvDtldDscrptn = ViewBindings.findChildViewById(rootView, id);
      if (mtvDtldDscrptn == null) {
        break missingId;
      }

      id = R.id.mtv_dtld_dwnld;
      MaterialTextView mtvDtldDwnld = ViewBindings.findChildViewById(rootView, id);
      if (mtvDtldDwnld == null) {
        break missingId;
      }

      id = R.id.mtv_dtld_title;
      MaterialTextView mtvDtldTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvDtldTitle == null) {
        break missingId;
      }

      id = R.id.siv_dtld_img;
      ShapeableImageView sivDtldImg = ViewBindings.findChildViewById(rootView, id);
      if (sivDtldImg == null) {
        break missingId;
      }

      id = R.id.siv_dtld_on_back;
      ShapeableImageView sivDtldOnBack = ViewBindings.findChildViewById(rootView, id);
      if (sivDtldOnBack == null) {
        break missingId;
      }

      id = R.id.siv_dtld_star;
      ShapeableImageView sivDtldStar = ViewBindings.findChildViewById(rootView, id);
      if (sivDtldStar == null) {
        break missingId;
      }

      // The cast runs only after all six children were found. A root of any other type throws
      // ClassCastException here, not the missing-view error.
      return new FrgmntAs234DeatiledBinding((ConstraintLayout) rootView, mtvDtldDscrptn,
          mtvDtldDwnld, mtvDtldTitle, sivDtldImg, sivDtldOnBack, sivDtldStar);
    }
    // getResourceName gives the package, type and entry of the id, so the message names the view
    // by its layout id, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
