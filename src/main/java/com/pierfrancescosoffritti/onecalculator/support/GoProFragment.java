// One Calculator's "go pro" page of the support screen, written for its listeners to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.support;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pierfrancescosoffritti.onecalculator.billing.ActionResult;
import com.pierfrancescosoffritti.onecalculator.billing.BillingManager;
import com.pierfrancescosoffritti.onecalculator.billing.Inventory;
import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;

import it.meltania.R;

/**
 * Support page for buying the pro version, built like the widget page. It binds its views, queries
 * the billing inventory for the pro sku and starts a purchase with request code 1002 when the buy
 * button is clicked. A failed purchase shows a message, while a completed purchase or an owned sku
 * fades the buy button out.
 */
public class GoProFragment extends Fragment {

    private static final String PRO_SKU = "it.meltania.pro_version";

    /**
     * Set by bind and cleared by the binding's unbind, hence the null check in showItemBought.
     */
    @BindView(R.id.buy_button) View buyButton;
    @BindView(R.id.item_bought) View itemBought;

    private Unbinder unbinder;

    public static GoProFragment newInstance() {
        return new GoProFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_go_pro, container, false);
        unbinder = ButterKnife.bind(this, view);

        BillingManager.getInstance().queryInventory(new GoProInventoryListener(this), PRO_SKU);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.buy_button)
    void buyPro() {
        BillingManager.getInstance().launchPurchase(getActivity(), PRO_SKU, 1002, new GoProPurchaseListener(this));
    }

    // the purchase has ended: bought, the button gives way to the "bought" mark
    private void onPurchaseFinished(ActionResult result) {
        if (!result.isSuccess()) {
            // The snackbar needs the fragment's view, which is null once the view has been
            // destroyed.
            if (getView() != null)
                SnackbarHelper.showMessage(getView(), R.string.purchase_not_completed);
            return;
        }
        showItemBought();
    }

    // the pro version already owned shows as bought
    private void onInventoryReceived(Inventory inventory) {
        // No query result reaches this callback, so a failed query shows nothing and only a null
        // inventory is guarded against.
        if (inventory != null && inventory.purchaseMap.containsKey(PRO_SKU))
            showItemBought();
    }

    private void showItemBought() {
        if (buyButton != null)
            buyButton.animate().alpha(0f).setListener(new GoProAnimationListener(this));
    }

    /**
     * Static entry points that forward results to the private callbacks of the given fragment.
     */
    static void access$000(GoProFragment fragment, ActionResult result) {
        fragment.onPurchaseFinished(result);
    }

    static void access$100(GoProFragment fragment, Inventory inventory) {
        fragment.onInventoryReceived(inventory);
    }
}
