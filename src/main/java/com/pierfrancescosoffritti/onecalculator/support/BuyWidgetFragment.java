// One Calculator's "buy the widget" page of the support screen, written for its listeners to compile; MeltaNia does not start it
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
 * Support page for buying the widget. Once its views are bound, it asks the billing manager for
 * the inventory of the widget sku, and a click on the buy button starts a purchase of that sku.
 * Both answers reach private callbacks, which either show a message or fade the buy button out.
 * The binding's unbind clears the bound fields, so every callback checks them, or the fragment's
 * view, for null.
 */
public class BuyWidgetFragment extends Fragment {

    // the sku CalculatorWidget checks
    private static final String WIDGET_SKU = "it.meltania.calculator_widget";

    /**
     * Filled by ButterKnife.bind and set back to null by the binding's unbind in onDestroyView.
     */
    @BindView(R.id.buy_button) View buyButton;
    @BindView(R.id.item_bought) View itemBought;
    @BindView(R.id.progress) View mProgress;

    private Unbinder unbinder;

    public static BuyWidgetFragment newInstance() {
        return new BuyWidgetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_widget, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Issued after bind, so an answer delivered at once already finds the bound fields set.
        BillingManager.getInstance().queryInventory(new BuyWidgetInventoryListener(this), WIDGET_SKU);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.buy_button)
    void buyWidget() {
        // Request code 1003 goes with the activity to the billing manager; the pro page uses 1002.
        BillingManager.getInstance().launchPurchase(getActivity(), WIDGET_SKU, 1003, new BuyWidgetPurchaseListener(this));
    }

    // the purchase has ended: bought, the button gives way to the "bought" mark
    private void onPurchaseFinished(ActionResult result) {
        if (!result.isSuccess()) {
            if (getView() != null)
                SnackbarHelper.showMessage(getView(), R.string.purchase_not_completed);
            return;
        }
        showItemBought();
    }

    // the inventory has come: the progress goes, a widget already owned shows as bought
    private void onInventoryReceived(ActionResult result, Inventory inventory) {
        // The progress is hidden whether or not the query succeeded.
        if (mProgress != null)
            mProgress.setVisibility(View.GONE);

        if (!result.isSuccess()) {
            if (getView() != null)
                SnackbarHelper.showMessage(getView(), R.string.cant_connect_with_google);
            return;
        }
        // Owned means the purchase map has the widget sku as a key; a null inventory counts as not
        // owned.
        if (inventory != null && inventory.purchaseMap.containsKey(WIDGET_SKU))
            showItemBought();
    }

    private void showItemBought() {
        if (buyButton != null)
            buyButton.animate().alpha(0f).setListener(new BuyWidgetAnimationListener(this));
    }

    /**
     * Static entry points that forward a result to the private callbacks of the given fragment, so
     * code outside the class can deliver it.
     */
    static void access$000(BuyWidgetFragment fragment, ActionResult result) {
        fragment.onPurchaseFinished(result);
    }

    static void access$100(BuyWidgetFragment fragment, ActionResult result, Inventory inventory) {
        fragment.onInventoryReceived(result, inventory);
    }
}
