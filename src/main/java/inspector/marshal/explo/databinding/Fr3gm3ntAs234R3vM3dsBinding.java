/*
 * View binding for the fr3gm3nt_as234_r3v_m3ds layout. It holds the ConstraintLayout root and its
 * one required RecyclerView, rvAs234mods. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the id when that RecyclerView is absent from the inflated tree.
 */
package inspector.marshal.explo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import inspector.marshal.explo.R;

public final class Fr3gm3ntAs234R3vM3dsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAs234mods;

  private Fr3gm3ntAs234R3vM3dsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAs234mods) {
    this.rootView = rootView;
    this.rvAs234mods = rvAs234mods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fr3gm3ntAs234R3vM3dsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fr3gm3ntAs234R3vM3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the view is added to the parent afterwards, so
    // the returned view is always the layout root that bind casts.
    View root = inflater.inflate(R.layout.fr3gm3nt_as234_r3v_m3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fr3gm3ntAs234R3vM3dsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_as234mods;
      RecyclerView rvAs234mods = ViewBindings.findChildViewById(rootView, id);
      if (rvAs234mods == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new Fr3gm3ntAs234R3vM3dsBinding((ConstraintLayout) rootView, rvAs234mods);
    }
    // Reached only when the RecyclerView lookup returned null. The message then ends with the
    // package:type/name form of rv_as234mods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
