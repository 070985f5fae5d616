/*
 * Binds the fragment_cash_box layout, whose root is a FrameLayout, to typed fields for a date
 * button, a money text view, a transfer button and a history RecyclerView. inflate creates the
 * view tree and passes its root to bind, which looks up the four children by id and builds the
 * binding only if every one is present. Field names are camel-cased from the ids, so
 * R.id.cashBox_money becomes cashBoxMoney and R.id.create_transfer_cash_Btn becomes
 * createTransferCashBtn.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class FragmentCashBoxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton bSelectDate;

    @NonNull
    public final TextView cashBoxMoney;

    @NonNull
    public final AppCompatButton createTransferCashBtn;

    @NonNull
    public final RecyclerView historyTransfersCashBoxRecyclerView;

    private FragmentCashBoxBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton bSelectDate, @NonNull TextView cashBoxMoney,
            @NonNull AppCompatButton createTransferCashBtn,
            @NonNull RecyclerView historyTransfersCashBoxRecyclerView) {
        this.rootView = rootView;
        this.bSelectDate = bSelectDate;
        this.cashBoxMoney = cashBoxMoney;
        this.createTransferCashBtn = createTransferCashBtn;
        this.historyTransfersCashBoxRecyclerView = historyTransfersCashBoxRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Typed as FrameLayout because bind casts the root to that class before constructing.
        return rootView;
    }

    @NonNull
    public static FragmentCashBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater; addView below does it, and a true
        // attachToParent with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_cash_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashBoxBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Order is bSelectDate, cashBox_money, create_transfer_cash_Btn,
        // historyTransfersCashBoxRecyclerView; id keeps the last id tried, which is the missing
        // one when a break happens.
        missingId: {
            id = R.id.bSelectDate;
            AppCompatButton bSelectDate = ViewBindings.findChildViewById(rootView, id);
            if (bSelectDate == null) {
                break missingId;
            }

            id = R.id.cashBox_money;
            TextView cashBoxMoney = ViewBindings.findChildViewById(rootView, id);
            if (cashBoxMoney == null) {
                break missingId;
            }

            id = R.id.create_transfer_cash_Btn;
            AppCompatButton createTransferCashBtn = ViewBindings.findChildViewById(rootView, id);
            if (createTransferCashBtn == null) {
                break missingId;
            }

            id = R.id.historyTransfersCashBoxRecyclerView;
            RecyclerView historyTransfersCashBoxRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historyTransfersCashBoxRecyclerView == null) {
                break missingId;
            }

            // All four views were found; a root that is not a FrameLayout still fails here with
            // ClassCastException.
            return new FragmentCashBoxBinding((FrameLayout) rootView, bSelectDate, cashBoxMoney,
                    createTransferCashBtn, historyTransfersCashBoxRecyclerView);
        }
        // For example, with no history RecyclerView in the layout, three lookups pass, id stays
        // R.id.historyTransfersCashBoxRecyclerView, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
