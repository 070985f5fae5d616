/*
 * Binds the tests-offers dialog layout, rooted in a ConstraintLayout, to its close image, done
 * button, header card, offers RecyclerView and skip text. Inflating and binding are separate
 * steps: inflate creates the view tree and hands it to bind, while bind can also be used on its
 * own for a tree inflated elsewhere. Each child is searched for by id in a fixed order, and the
 * first absent one stops the search with a NullPointerException that names it.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class DialogTestsOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final CardView header;

  @NonNull
  public final RecyclerView offersRV;

  @NonNull
  public final TextView skipBtn;

  private DialogTestsOffersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull AppCompatButton done, @NonNull CardView header, @NonNull RecyclerView offersRV,
      @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.header = header;
    this.offersRV = offersRV;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestsOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent container, so the root's layout attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tests_offers, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestsOffersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.offersRV;
      RecyclerView offersRV = ViewBindings.findChildViewById(rootView, id);
      if (offersRV == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // This line is reached only after all five lookups have succeeded, so every argument is
      // non-null, as its annotation states.
      return new DialogTestsOffersBinding((ConstraintLayout) rootView, close, done, header,
          offersRV, skipBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
