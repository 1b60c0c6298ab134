/*
 * View binding for the actvt_as234_splash layout, whose root is a MotionLayout. It finds four
 * required children: a LinearLayout, a MaterialTextView, a ProgressBar and a ShapeableImageView.
 * It also exposes the root a second time as motionLayout. Both inflate overloads end in bind,
 * which throws a NullPointerException naming the first id it cannot find.
 */
package inspector.marshal.explo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import inspector.marshal.explo.R;

public final class ActvtAs234SplashBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayout llPbTextPercentage;

  /**
   * Refers to the same object as rootView, because bind takes it from the cast root rather than
   * from a lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialTextView mtvPbTextPercentage;

  @NonNull
  public final ProgressBar prBrOnSplash;

  @NonNull
  public final ShapeableImageView sivSplashPbStroke;

  private ActvtAs234SplashBinding(@NonNull MotionLayout rootView,
      @NonNull LinearLayout llPbTextPercentage, @NonNull MotionLayout motionLayout,
      @NonNull MaterialTextView mtvPbTextPercentage, @NonNull ProgressBar prBrOnSplash,
      @NonNull ShapeableImageView sivSplashPbStroke) {
    this.rootView = rootView;
    this.llPbTextPercentage = llPbTextPercentage;
    this.motionLayout = motionLayout;
    this.mtvPbTextPercentage = mtvPbTextPercentage;
    this.prBrOnSplash = prBrOnSplash;
    this.sivSplashPbStroke = sivSplashPbStroke;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvtAs234SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvtAs234SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards means bind always receives the
    // MotionLayout root, which it casts twice.
    View root = inflater.inflate(R.layout.actvt_as234_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvtAs234SplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_pb_text_percentage;
      LinearLayout llPbTextPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPbTextPercentage == null) {
        break missingId;
      }

      // Taken by casting rather than by a lookup, so it can never be the cause of a missing-view
      // error; a root that is not a MotionLayout throws ClassCastException here.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // This lookup runs after the LinearLayout's, so when both views are absent only
      // ll_pb_text_percentage is reported.
      id = R.id.mtv_pb_text_percentage;
      MaterialTextView mtvPbTextPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mtvPbTextPercentage == null) {
        break missingId;
      }

      id = R.id.pr_br_on_splash;
      ProgressBar prBrOnSplash = ViewBindings.findChildViewById(rootView, id);
      if (prBrOnSplash == null) {
        break missingId;
      }

      id = R.id.siv_splash_pb_stroke;
      ShapeableImageView sivSplashPbStroke = ViewBindings.findChildViewById(rootView, id);
      if (sivSplashPbStroke == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as motionLayout, so getRoot and the
      // motionLayout field return the same view.
      return new ActvtAs234SplashBinding((MotionLayout) rootView, llPbTextPercentage, motionLayout,
          mtvPbTextPercentage, prBrOnSplash, sivSplashPbStroke);
    }
    // id still holds the value of the lookup that failed, so the message names exactly the view
    // that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
