/*
 * View binding for the activity_zero layout. It holds the ConstraintLayout root and ten required
 * child views: four OutlineTextViews, two ConstraintLayouts, a TextView, an ImageView, a
 * GifImageView and a VideoView. Both inflate overloads end in bind. bind looks the children up one
 * by one in field order and stops at the first absent view. The resulting NullPointerException
 * names only that id, even if later views are missing as well.
 */
package inspector.marshal.explo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iambedant.text.OutlineTextView;

import inspector.marshal.explo.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityZeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bbbt;

  @NonNull
  public final TextView caramne;

  @NonNull
  public final ImageView gway;

  @NonNull
  public final OutlineTextView scrrrrrrrr;

  @NonNull
  public final OutlineTextView zAmp;

  @NonNull
  public final GifImageView zGf;

  @NonNull
  public final OutlineTextView zPr;

  @NonNull
  public final OutlineTextView zTrms;

  @NonNull
  public final ConstraintLayout zbt;

  @NonNull
  public final VideoView zeroVideoview;

  /**
   * Private, so instances come only from bind, after every one of the ten lookups has returned a
   * non-null view.
   */
  private ActivityZeroBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bbbt,
      @NonNull TextView caramne, @NonNull ImageView gway, @NonNull OutlineTextView scrrrrrrrr,
      @NonNull OutlineTextView zAmp, @NonNull GifImageView zGf, @NonNull OutlineTextView zPr,
      @NonNull OutlineTextView zTrms, @NonNull ConstraintLayout zbt,
      @NonNull VideoView zeroVideoview) {
    this.rootView = rootView;
    this.bbbt = bbbt;
    this.caramne = caramne;
    this.gway = gway;
    this.scrrrrrrrr = scrrrrrrrr;
    this.zAmp = zAmp;
    this.zGf = zGf;
    this.zPr = zPr;
    this.zTrms = zTrms;
    this.zbt = zbt;
    this.zeroVideoview = zeroVideoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and the view is added to the parent afterwards, so bind
    // always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZeroBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if bbbt and caramne are both missing, only
      // bbbt's resource name appears in the exception.
      id = R.id.bbbt;
      ConstraintLayout bbbt = ViewBindings.findChildViewById(rootView, id);
      if (bbbt == null) {
        break missingId;
      }

      id = R.id.caramne;
      TextView caramne = ViewBindings.findChildViewById(rootView, id);
      if (caramne == null) {
        break missingId;
      }

      id = R.id.gway;
      ImageView gway = ViewBindings.findChildViewById(rootView, id);
      if (gway == null) {
        break missingId;
      }

      id = R.id.scrrrrrrrr;
      OutlineTextView scrrrrrrrr = ViewBindings.findChildViewById(rootView, id);
      if (scrrrrrrrr == null) {
        break missingId;
      }

      id = R.id.z_amp;
      OutlineTextView zAmp = ViewBindings.findChildViewById(rootView, id);
      if (zAmp == null) {
        break missingId;
      }

      id = R.id.z_gf;
      GifImageView zGf = ViewBindings.findChildViewById(rootView, id);
      if (zGf == null) {
        break missingId;
      }

      id = R.id.z_pr;
      OutlineTextView zPr = ViewBindings.findChildViewById(rootView, id);
      if (zPr == null) {
        break missingId;
      }

      id = R.id.z_trms;
      OutlineTextView zTrms = ViewBindings.findChildViewById(rootView, id);
      if (zTrms == null) {
        break missingId;
      }

      id = R.id.zbt;
      ConstraintLayout zbt = ViewBindings.findChildViewById(rootView, id);
      if (zbt == null) {
        break missingId;
      }

      // The VideoView is checked last, so reaching the constructor means all ten lookups
      // succeeded.
      id = R.id.zero_videoview;
      VideoView zeroVideoview = ViewBindings.findChildViewById(rootView, id);
      if (zeroVideoview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityZeroBinding((ConstraintLayout) rootView, bbbt, caramne, gway, scrrrrrrrr,
          zAmp, zGf, zPr, zTrms, zbt, zeroVideoview);
    }
    // For example, a layout without z_gf leads here with id set to the z_gf id, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
