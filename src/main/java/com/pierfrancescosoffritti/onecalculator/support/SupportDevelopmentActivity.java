/*
 * Hosts the support-development screen. It applies the theme and window transitions, sets up the
 * toolbar, initializes billing and adds the support fragment on first creation. The menu opens an
 * info dialog or a feedback dialog. Fragments call back through onSupportAction with an integer
 * action type that picks sharing, rating, theme choice, translation, a swap to the widget or pro
 * fragment with shared-element transitions, or a donation flow. That flow queries the billing
 * inventory, lists the donation SKUs, launches the chosen purchase and consumes it on success, and
 * activity results reach the billing helper before the default handling.
 */
package com.pierfrancescosoffritti.onecalculator.support;

import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.transition.Explode;
import android.transition.Slide;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.onecalculator.AnalyticsTracker;
import com.pierfrancescosoffritti.onecalculator.adapter.ConsumableAdapter;
import com.pierfrancescosoffritti.onecalculator.billing.BillingManager;
import com.pierfrancescosoffritti.onecalculator.billing.CalcCallback;
import com.pierfrancescosoffritti.onecalculator.billing.SkuDetails;
import com.pierfrancescosoffritti.onecalculator.model.ConsumableItem;
import com.pierfrancescosoffritti.onecalculator.themes.ThemeManager;
import com.pierfrancescosoffritti.onecalculator.themes.ThemesActivity;
import com.pierfrancescosoffritti.onecalculator.utils.FragmentHelper;
import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;
import com.pierfrancescosoffritti.onecalculator.utils.ViewTransition;

import it.meltania.R;

import java.util.ArrayList;
import java.util.List;

public class SupportDevelopmentActivity extends AppCompatActivity implements SupportInteractionListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of flows started from this activity, such as the purchase launched from the
        // donation dialog, are offered to the billing helper first; when it reports the result as
        // handled, the superclass never sees it.
        if (BillingManager.getInstance().billingHelper.handleActivityResult(requestCode, resultCode, data))
            return;

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        ThemeManager.getInstance().applyCurrentTheme(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Explode explodeTransition = new Explode();
            explodeTransition.excludeTarget(android.R.id.statusBarBackground, true);
            explodeTransition.excludeTarget(android.R.id.navigationBarBackground, true);
            // Window features must be requested before setContentView, which is why the transition
            // setup comes first; the status and navigation bar backgrounds are excluded so they
            // stay put during the explode effect.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(explodeTransition);
            getWindow().setReturnTransition(explodeTransition);
        }

        // Phones are locked to portrait; tablets keep the orientation the system gives them.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_development);
        ButterKnife.bind(this);

        // Billing is initialized with the application context, which outlives this activity,
        // rather than with the activity itself.
        BillingManager.getInstance().init(getApplicationContext());

        // Before Lollipop there is no view elevation, so a separate shadow view under the toolbar
        // is shown instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            findViewById(R.id.toolbar_shadow).setVisibility(View.VISIBLE);

        setSupportActionBar(mToolbar);
        // Enables the up affordance, whose icon is then replaced with a white back arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        getSupportActionBar().setTitle(getString(R.string.support_development));

        // the fragment is only added on first creation, the system restores it otherwise
        SupportDevelopmentFragment supportFragment;
        if(savedInstanceState == null){
            supportFragment = SupportDevelopmentFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), R.id.fragment_container, supportFragment);
        }

        // The screen is tracked on every onCreate, including recreation from saved state, because
        // this call sits outside the first-creation check.
        AnalyticsTracker.trackScreen(getApplication(), "SupportDevelopmentActivity");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // The inflated menu supplies the info and feedback items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.support, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            case R.id.menu_item_info:
                final AlertDialog infoDialog = new AlertDialog.Builder(this)
                        .setMessage(Html.fromHtml(getString(R.string.app_info)))
                        .setPositiveButton(R.string.dismiss, (dialog, which) -> {})
                        .create();

                // The message view only exists once the dialog is shown, so the movement method
                // that makes its HTML links clickable is set after show().
                infoDialog.show();
                ((TextView) infoDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

                AnalyticsTracker.trackEvent(getApplication(), "Action", "Developer info");
                // Returning true marks the selection as consumed; ids matching neither case fall
                // through to the superclass.
                return true;
            case R.id.menu_item_send_feedback:
                TypedValue tv = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorAccent, tv, true);
                int colorAccent = tv.data;

                Spanned html;
                // On N and later the flag form of Html.fromHtml is used with legacy mode, since
                // the single-argument form is deprecated there.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    html = Html.fromHtml(getString(R.string.send_feedback_message), Html.FROM_HTML_MODE_LEGACY);
                else
                    html = Html.fromHtml(getString(R.string.send_feedback_message));

                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_forum_24dp)
                        .setTitle(R.string.send_feedback_suggestion)
                        .setMessage(html)
                        .setPositiveButton(R.string.send_email, (dialog, which) -> {
                            Intent sendEmail = new Intent(Intent.ACTION_SENDTO);
                            sendEmail.setData(Uri.parse("mailto:" + Uri.encode("developer@example.com")));
                            startActivity(Intent.createChooser(sendEmail, getString(R.string.send_email)));
                        })
                        .setNegativeButton(R.string.g_plus_community, (dialog, which) -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://community.example/"));
                            startActivity(intent);
                        })
                        .create().show();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSupportAction(SupportAction supportAction, Pair... sharedElements) {
        // The type is a plain integer code; any value outside 0 to 6 matches no case and does
        // nothing.
        switch (supportAction.type) {
            case 0: // share the app
                Intent shareSupportIntent = new Intent(Intent.ACTION_SEND);
                shareSupportIntent.setType("text/plain");
                shareSupportIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.checkout_one_calculator));
                shareSupportIntent.putExtra(Intent.EXTRA_TEXT, "Hey! check out Shffly: https://play.google.com/store/apps/details?id=it.meltania");
                // A chooser lets the user pick the share target instead of a default app.
                startActivity(Intent.createChooser(shareSupportIntent, getString(R.string.share)));

                AnalyticsTracker.trackEvent(getApplication(), "Action", "Share");
                break;
            case 1: // rate the app
                try {
                    // Without an app that handles market URIs, startActivity throws; the exception
                    // is caught and a snackbar reports that no store was found, while the rate
                    // event is tracked in both cases.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=it.meltania")));
                } catch (Exception e) {
                    e.printStackTrace();
                    SnackbarHelper.showMessage(findViewById(R.id.view_root), R.string.play_store_not_found);
                }

                AnalyticsTracker.trackEvent(getApplication(), "Action", "Rate");
                break;
            case 2: // buy the widget
                // The helper is given a fresh instance and its result is cast to
                // BuyWidgetFragment; transitions are set on that returned fragment before it
                // replaces the current one, with sharedElements passed on for the shared-element
                // animation.
                BuyWidgetFragment buyWidgetfragment = (BuyWidgetFragment)FragmentHelper.findExistingFragment(getSupportFragmentManager(), BuyWidgetFragment.newInstance());

                // Transitions are only configured on Lollipop and later; older versions get the
                // replace without them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    buyWidgetfragment.setSharedElementEnterTransition(new ViewTransition());
                    buyWidgetfragment.setSharedElementReturnTransition(new ViewTransition());
                    // With overlap off, the slide-in waits until the outgoing fragment's exit
                    // transition has finished.
                    buyWidgetfragment.setAllowEnterTransitionOverlap(false);
                    buyWidgetfragment.setEnterTransition(new Slide(Gravity.TOP));
                }

                FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.fragment_container, buyWidgetfragment, sharedElements);
                break;
            case 3: // choose a theme
                Intent themesIntent = new Intent(this, ThemesActivity.class);
                startActivity(themesIntent);
                break;
            case 4: // go pro
                // Same lookup, transition setup and replace as the widget case, applied to
                // GoProFragment.
                GoProFragment goProFragment = (GoProFragment)FragmentHelper.findExistingFragment(getSupportFragmentManager(), GoProFragment.newInstance());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    goProFragment.setSharedElementEnterTransition(new ViewTransition());
                    goProFragment.setSharedElementReturnTransition(new ViewTransition());
                    goProFragment.setAllowEnterTransitionOverlap(false);
                    goProFragment.setEnterTransition(new Slide(Gravity.TOP));
                }

                FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.fragment_container, goProFragment, sharedElements);
                break;
            case 5: // donate
                // The indeterminate progress dialog stays up until the inventory callback or a
                // synchronous failure dismisses it.
                ProgressDialog progressDialog = ProgressDialog.show(this, getString(R.string.support_development), getString(R.string.loading_items), true);
                progressDialog.show();

                try {
                    BillingManager.getInstance().queryInventory(
                            (result, inv) -> {
                                // Dismissed first so the progress dialog is gone on both the
                                // failure and success paths.
                                progressDialog.dismiss();

                                if (!result.isSuccess()) {
                                    SnackbarHelper.showMessage(findViewById(R.id.view_root), R.string.cant_connect_with_google);
                                    return;
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle(getString(R.string.support_development));

                                List<ConsumableItem> items = new ArrayList<>();
                                // One row per donation SKU, in the order of
                                // BillingManager.donationSkus; the literal "(One Calculator)" is
                                // removed wherever it appears and the rest trimmed, so "Coffee
                                // (One Calculator)" becomes "Coffee".
                                for (String skuToQuery : BillingManager.donationSkus) {
                                    SkuDetails details = inv.getSkuDetails(skuToQuery);
                                    String skuTitle = details.title.replace("(One Calculator)", "").trim();
                                    String skuDescription = details.description;
                                    String skuPrice = details.price;

                                    items.add(new ConsumableItem(skuToQuery, skuTitle, skuDescription, skuPrice));
                                }

                                ConsumableAdapter itemsAdapter = new ConsumableAdapter(this, items);
                                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

                                // The tapped row position is mapped back to its SKU through the
                                // adapter.
                                builder.setAdapter(itemsAdapter, (dialog, which) -> {
                                    CalcCallback callback = (purchaseResult, purchaseStatus) -> {
                                        // Only a successful purchase shows the thanks snackbar and
                                        // is passed to consume; a failed or cancelled one does
                                        // nothing here.
                                        if (purchaseResult.isSuccess()) {
                                            SnackbarHelper.showMessage(findViewById(R.id.view_root), R.string.thank_you_for_supporting_development);
                                            BillingManager.getInstance().consume(purchaseStatus);
                                        }
                                    };

                                    BillingManager.getInstance().launchPurchase(
                                            this,
                                            itemsAdapter.getConsumable(which).getSku(),
                                            1001,
                                            callback);
                                });

                                builder.show();
                            },
                            BillingManager.donationSkus);
                } catch (Exception e) {
                    // Catches failures thrown while starting the query itself, as opposed to a
                    // failed result delivered to the callback; both paths dismiss the progress
                    // dialog and show the same snackbar.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    SnackbarHelper.showMessage(findViewById(R.id.view_root), R.string.cant_connect_with_google);
                }
                // The donate event is tracked as soon as the action is chosen, whatever the query
                // outcome.
                AnalyticsTracker.trackEvent(getApplication(), "Action", "Donate");
                break;
            case 6: // help with translations
                // Opens the translation project page in a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://translate.example/project")));
                AnalyticsTracker.trackEvent(getApplication(), "Action", "Translate");
                break;
        }
    }
}
