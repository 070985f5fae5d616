/*
 * Wraps the fragment_barcode_scanner layout: bind finds the scan button, the camera PreviewView
 * and the scannedItemID text view under a root and stores them, with the root, in final fields.
 * Both inflate overloads end in bind, and the private constructor runs only after all three
 * lookups succeed, so a built instance holds no null view.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnScan;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final TextView scannedItemID;

    private FragmentBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnScan, @NonNull PreviewView cameraPreview,
            @NonNull TextView scannedItemID) {
        this.rootView = rootView;
        this.btnScan = btnScan;
        this.cameraPreview = cameraPreview;
        this.scannedItemID = scannedItemID;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is attached by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run as btnScan, cameraPreview, scannedItemID; the first null breaks out with id
        // still naming it, so a layout lacking cameraPreview reports that id and scannedItemID is
        // never looked up.
        missingId: {
            id = R.id.btnScan;
            AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.cameraPreview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.scannedItemID;
            TextView scannedItemID = ViewBindings.findChildViewById(rootView, id);
            if (scannedItemID == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even
            // though all three children were found.
            return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView, btnScan,
                    cameraPreview, scannedItemID);
        }
        // A missing view ends in a NullPointerException carrying the full resource name of the id
        // left by the break, so no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
