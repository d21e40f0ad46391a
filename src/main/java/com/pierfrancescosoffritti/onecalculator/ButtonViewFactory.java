/*
 * Builds calculator key views from (primary, secondary) pairs of view ids. labelResources maps
 * each view id to a string or drawable resource. createView builds an IconButton for the seven
 * image ids and a TextButton for every other id. It attaches the shared CalculatorButtonListener
 * and the current additionalBehaviour, then caches the view under its pair. createViews applies
 * createView to each pair in a list, and getLabel resolves a single id through the same table.
 * clearCache and removeViewsFromParents manage cached views, which can still be attached to an
 * earlier parent layout when they are handed out again.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import com.pierfrancescosoffritti.onecalculator.customViews.BaseButton;
import com.pierfrancescosoffritti.onecalculator.customViews.IconButton;
import com.pierfrancescosoffritti.onecalculator.customViews.TextButton;

import it.meltania.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * {@link ButtonViewFactory#clickListener} is the listener attached to
 * every generated {@link BaseButton}.
 * </p>
 *
 * <p>
 * {@link ButtonViewFactory#viewCache} is used to cache the generated {@link BaseButton}.
 * A {@link BaseButton} generated the first time is cached in order to be
 * reused later; text buttons whose primary value is empty are not cached.
 * </p>
 */
public final class ButtonViewFactory {

    /**
     * Created when the class loads, so the label table and listener are ready before the first
     * getInstance call. The constructor is public, so any other instance keeps its own cache and
     * table.
     */
    private static ButtonViewFactory instance = new ButtonViewFactory();

    /**
     * Keyed by the android.util.Pair passed to createView. Pair compares both elements for
     * equality and hashing, so a fresh Pair with equal Integers finds the stored view.
     */
    private Map viewCache = new HashMap(); // Map<Pair<Integer, Integer>, BaseButton>
    /**
     * Maps a view id to the resource used for its label: a string id for text keys, a drawable id
     * for the seven image keys. createView and getLabel unbox the lookup result, so an id missing
     * from this map fails with a NullPointerException.
     */
    private Map labelResources = new HashMap(); // Map<Integer, Integer>

    /**
     * A single listener instance is shared by every button this factory builds; it dispatches on
     * the clicked view's id.
     */
    private CalculatorButtonListener clickListener;
    /**
     * Never assigned in this class, so it stays null until set from within the package. It is read
     * when a view is first built, so cached views keep whatever value it had at that moment.
     */
    KeyPressFeedback additionalBehaviour;

    public ButtonViewFactory() {

        // ----------------------- PRIMARY AND SECONDARY TEXT ---------------------------
        labelResources.put(R.id.EMPTY_ID, R.string.empty);
        labelResources.put(R.id.ZERO_ID, R.string.zero);
        labelResources.put(R.id.ONE_ID, R.string.one);
        labelResources.put(R.id.TWO_ID, R.string.two);
        labelResources.put(R.id.THREE_ID, R.string.three);
        labelResources.put(R.id.FOUR_ID, R.string.four);
        labelResources.put(R.id.FIVE_ID, R.string.five);
        labelResources.put(R.id.SIX_ID, R.string.six);
        labelResources.put(R.id.SEVEN_ID, R.string.seven);
        labelResources.put(R.id.EIGHT_ID, R.string.eight);
        labelResources.put(R.id.NINE_ID, R.string.nine);

        labelResources.put(R.id.OPEN_BRACKET_ID, R.string.open_bracket);
        labelResources.put(R.id.CLOSED_BRACKET_ID, R.string.closed_bracket);
        labelResources.put(R.id.EQUALS_ID, R.string.equals);
        labelResources.put(R.id.SUM_ID, R.string.sum);
        labelResources.put(R.id.SUB_ID, R.string.sub);
        labelResources.put(R.id.MUL_ID, R.string.mul);
        labelResources.put(R.id.DIV_ID, R.string.div);
        labelResources.put(R.id.SQRT_ID, R.string.sqrt);
        labelResources.put(R.id.POW_ID, R.string.pow);
        labelResources.put(R.id.PERCENT_ID, R.string.percent);
        labelResources.put(R.id.PLUS_MINUS_ID, R.string.plus_minus);
        labelResources.put(R.id.ANS_ID, R.string.ans);
        labelResources.put(R.id.MORE_ID, R.string.more);

        labelResources.put(R.id.SUM_SECONDARY_ID, R.string.sum_secondary);
        labelResources.put(R.id.SUB_SECONDARY_ID, R.string.sub_secondary);
        labelResources.put(R.id.COS_ID, R.string.cos);
        labelResources.put(R.id.SIN_ID, R.string.sin);
        labelResources.put(R.id.TAN_ID, R.string.tan);
        labelResources.put(R.id.MUL_SECONDARY_ID, R.string.mul_secondary);
        labelResources.put(R.id.DIV_SECONDARY_ID, R.string.div_secondary);
        labelResources.put(R.id.TEN_POW_ID, R.string.ten_pow);
        labelResources.put(R.id.N_SQRT_ID, R.string.n_sqrt);
        labelResources.put(R.id.POW_SECONDARY_ID, R.string.pow_secondary);

        labelResources.put(R.id.PAST_ID, R.string.past);

        labelResources.put(R.id.COMMA_ID, R.string.comma);

        labelResources.put(R.id.RAD_DEG_ID, R.string.DEG); // deg by default
        labelResources.put(R.id.SINH_ID, R.string.sinh);
        labelResources.put(R.id.COSH_ID, R.string.cosh);
        labelResources.put(R.id.TANH_ID, R.string.tanh);
        labelResources.put(R.id.COSEC_ID, R.string.cosec);
        labelResources.put(R.id.ASIN_ID, R.string.asin);
        labelResources.put(R.id.SEC_ID, R.string.sec);
        labelResources.put(R.id.ACOS_ID, R.string.acos);
        labelResources.put(R.id.ATAN_ID, R.string.atan);
        labelResources.put(R.id.COT_ID, R.string.cot);
        labelResources.put(R.id.EULER_ID, R.string.euler);
        labelResources.put(R.id.EXP_ID, R.string.exp);
        labelResources.put(R.id.LN_ID, R.string.ln);
        labelResources.put(R.id.NLOG_ID, R.string.nlog);
        labelResources.put(R.id.LOG_ID, R.string.log);
        labelResources.put(R.id.FACT_ID, R.string.fact);
        labelResources.put(R.id.COMBINATION_ID, R.string.binomial_coefficient);
        labelResources.put(R.id.MOD_ID, R.string.mod);
        labelResources.put(R.id.IMAGINARY_ID, R.string.imaginary);
        labelResources.put(R.id.DEF_INTEGRAL_ID, R.string.integral);
        labelResources.put(R.id.VAR_X_ID, R.string.var_x);

        labelResources.put(R.id.CLOSED_SQUARE_BRACKET_ID, R.string.close_square_bracket);
        labelResources.put(R.id.ZERO_ZERO_ZERO_ID, R.string.zero_zero_zero);
        labelResources.put(R.id.P_ID, R.string.p);
        labelResources.put(R.id.EQUALS_INT_ID, R.string.equals_int);
        labelResources.put(R.id.SEP_ID, R.string.sep);
        labelResources.put(R.id.CLOSED_BRACKET_SECONDARY_ID, R.string.closed_bracket_secondary);
        labelResources.put(R.id.OPEN_BRACKET_SECONDARY_ID, R.string.open_bracket_secondary);
        labelResources.put(R.id.CLEAR_ID, R.string.clear);
        labelResources.put(R.id.ENTER_ID, R.string.enter);
        labelResources.put(R.id.DIVIDER_ID, R.string.divider);
        labelResources.put(R.id.MC_ID, R.string.MC);
        labelResources.put(R.id.MR_ID, R.string.MR);
        labelResources.put(R.id.MS_ID, R.string.MS);
        labelResources.put(R.id.M_MINUS_ID, R.string.M_minus);
        labelResources.put(R.id.M_PLUS_ID, R.string.M_plus);

        labelResources.put(R.id.A_ID, R.string.A);
        labelResources.put(R.id.B_ID, R.string.B);
        labelResources.put(R.id.C_ID, R.string.C);
        labelResources.put(R.id.D_ID, R.string.D);
        labelResources.put(R.id.E_ID, R.string.E);
        labelResources.put(R.id.F_ID, R.string.F);
        labelResources.put(R.id.HIDE_ID, R.string.HIDE);

        // ----------------------- PRIMARY IMAGE, NO SECONDARY TEXT ---------------------------
        labelResources.put(R.id.CANC_ID, R.drawable.backspace_32dp_selector);
        // The main and secondary backspace keys share the same 32dp drawable; only the view id set
        // on the button distinguishes them.
        labelResources.put(R.id.CANC_SECONDARY_ID, R.drawable.backspace_32dp_selector);
        labelResources.put(R.id.CANC_SMALL_ID, R.drawable.backspace_24dp_selector);
        labelResources.put(R.id.PREVIOUS_ID, R.drawable.arrow_back_selector);
        labelResources.put(R.id.NEXT_ID, R.drawable.arrow_forward_selector);
        labelResources.put(R.id.CREATE_ID, R.drawable.create_selector);
        labelResources.put(R.id.SEARCH_ID, R.drawable.search_selector);

        // Created last, after the table is filled; nothing in the constructor depends on this
        // order.
        this.clickListener = new CalculatorButtonListener();
    }

    public static ButtonViewFactory getInstance() {
        // Returns the static instance, not a new factory, so every caller shares one cache.
        return instance;
    }

    /**
     * @param source Pair<=primary, secondary> values
     * @return represents the {@link TextButton} that will be displayed or the {@link IconButton}
     */
    public final BaseButton createView(Pair source, Context context) {
        // Both ids must be non-null; they are later cast to int, and null would fail there with a
        // less descriptive error.
        if(source.first == null)
            throw new IllegalArgumentException("source.get(i).first == null");
        if(source.second == null)
            throw new IllegalArgumentException("source.get(i).second == null");

        BaseButton view;

            // Example: calling with Pair(ONE_ID, EMPTY_ID) twice returns the same TextButton
            // object on the second call, because the second Pair is equal to the stored key.
            if(viewCache.containsKey(source)) {
                view = (BaseButton)viewCache.get(source);
            } else {
                // The pair holds Integer objects, which are unboxed here for the switch and the
                // map lookups.
                int primary = (int)source.first;
                int secondary = (int)source.second;

                // This case list matches the image ids in getLabel; an id added to one list and
                // not the other would be labelled inconsistently.
                switch(primary) {
                    case R.id.CANC_ID:
                    case R.id.CANC_SECONDARY_ID:
                    case R.id.PREVIOUS_ID:
                    case R.id.NEXT_ID:
                    case R.id.CREATE_ID:
                    case R.id.SEARCH_ID:
                    case R.id.CANC_SMALL_ID:
                        // button main icon primary, secondary text GONE
                        IconButton iconButton = new IconButton(context);
                        // The label resource is a drawable here, so it is passed as an image
                        // resource rather than resolved through getString.
                        iconButton.setImage((int) labelResources.get(primary));
                        // The view id is set to primary so that the listener's switch on getId
                        // recognises this key.
                        iconButton.setId(primary);
                        iconButton.setCustomClickListener(clickListener);
                        iconButton.setAdditionalBehaviour(additionalBehaviour);

                        // cached under the whole (primary, secondary) pair
                        viewCache.put(source, iconButton);

                        view = iconButton;
                        break;

                    default: // normal button, primary and secondary text
                        TextButton textButton = new TextButton(context);
                        // Both ids must be keys of labelResources. EMPTY_ID maps to
                        // R.string.empty, so a key with no second label can pass EMPTY_ID as its
                        // secondary id.
                        textButton.setPrimaryText(context.getString((int) labelResources.get(primary)));
                        textButton.setSecondaryText(context.getString((int) labelResources.get(secondary)));
                        textButton.setPrimaryId(primary);
                        textButton.setSecondaryId(secondary);
                        textButton.setCustomClickListener(clickListener);
                        // The value is captured when the view is built; changing
                        // additionalBehaviour later does not reach views already built or cached.
                        textButton.setAdditionalBehaviour(additionalBehaviour);

                        // Because empty keys are never stored, each call with an EMPTY_ID primary
                        // builds a new TextButton, so several empty slots in one layout get
                        // distinct views.
                        if(primary != R.id.EMPTY_ID) // don't cache views for empty buttons
                            viewCache.put(source, textButton);

                        // A view taken from the cache may still be attached to the parent it was
                        // added to before.
                        view = textButton;
                        break;
                }
            }

        return view;
    }

    /** @param resourceId an imageId or a stringId
     * @return the label string, or the id itself for image buttons
     */
    public final String getLabel(int resourceId, Context context) {
        // For image ids the result is the decimal text of the id itself, e.g.
        // String.valueOf(CANC_ID), not a readable label.
        String rtrn;

        switch (resourceId) {
            case R.id.CANC_ID:
            case R.id.CANC_SECONDARY_ID:
            case R.id.PREVIOUS_ID:
            case R.id.NEXT_ID:
            case R.id.CREATE_ID:
            case R.id.SEARCH_ID:
            case R.id.CANC_SMALL_ID:
                rtrn = String.valueOf(resourceId);

                break;
            default: // it is a String
                // The id must be a key of labelResources mapped to a string resource.
                rtrn = context.getString((int)labelResources.get(resourceId));
                break;

        }

        return rtrn;
    }

    /**
     * Keeps the input order. Each element must be an android.util.Pair of non-null Integers, or
     * createView throws.
     */
    public final List createViews(List source, Context context) {
        List rtrn = new ArrayList();
        for(int i=0; i<source.size();i++)
            rtrn.add(createView((Pair)source.get(i), context));
        return rtrn;
    }

    public final void clearCache() {
        // Only forgets the views; any that are attached stay attached. The next createView for
        // each pair builds a new view.
        viewCache.clear();
    }

    public final void removeViewsFromParents() {
        // Only views still held in the cache are visited; empty-key TextButtons and views dropped
        // by clearCache are not.
        for(BaseButton view : (Collection<BaseButton>)viewCache.values()) {
            ViewGroup parent = (ViewGroup)view.getParent();
            if(null != parent) // can be null if the view has not been attached anywhere
                parent.removeAllViews();
        }
    }

}
