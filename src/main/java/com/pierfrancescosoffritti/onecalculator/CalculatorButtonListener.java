/*
 * Turns button taps into bus events. onClick switches on the tapped view's id and posts one event
 * object, chosen by the kind of key. Most events carry the id that was tapped. The exceptions are
 * SEP, which posts a SeparatorCommand, and PAST, which posts a FlagHolder. onLongClick posts a
 * LongDeleteEvent for the three backspace ids only. Every post goes through EventBus.post, which
 * queues delivery on the main looper. Subscribers therefore run after the handler returns, not
 * inside it.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.view.View;

import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;

import it.meltania.R;

/**
 * Depends on ButtonViewFactory setting each button's id to its primary resource id; a view whose
 * id matches no case posts nothing.
 */
public final class CalculatorButtonListener extends ClickAndLongClickListener {

    @Override
    public final void onClick(View aView) {
        // Ids such as EMPTY_ID, MORE_ID and HIDE_ID have no case here, so tapping those keys
        // produces no event from this listener.
        switch(aView.getId()) {
            // Digits 0–9 each post a NumberEvent carrying their own id, so one subscriber type can
            // receive every digit and tell them apart by id.
            case R.id.ZERO_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.ZERO_ID));
                break;
            case R.id.ONE_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.ONE_ID));
                break;
            case R.id.TWO_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.TWO_ID));
                break;
            case R.id.THREE_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.THREE_ID));
                break;
            case R.id.FOUR_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.FOUR_ID));
                break;
            case R.id.FIVE_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.FIVE_ID));
                break;
            case R.id.SIX_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.SIX_ID));
                break;
            case R.id.SEVEN_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.SEVEN_ID));
                break;
            case R.id.EIGHT_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.EIGHT_ID));
                break;
            case R.id.NINE_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.NINE_ID));
                break;
            // The plain brackets are sent as OperatorEvent, but the secondary brackets get their
            // own event types, so they reach different subscribers.
            case R.id.OPEN_BRACKET_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.OPEN_BRACKET_ID));
                break;
            case R.id.OPEN_BRACKET_SECONDARY_ID:
                EventBus.getInstance().post(new OpenBracketSecondaryEvent(R.id.OPEN_BRACKET_SECONDARY_ID));
                break;
            case R.id.CLOSED_BRACKET_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.CLOSED_BRACKET_ID));
                break;
            case R.id.CLOSED_BRACKET_SECONDARY_ID:
                EventBus.getInstance().post(new ClosedBracketSecondaryEvent(R.id.CLOSED_BRACKET_SECONDARY_ID));
                break;
            // EQUALS and EQUALS_INT post different event classes rather than one class with two
            // ids, so a subscriber receives only the kind it registered for.
            case R.id.EQUALS_ID:
                EventBus.getInstance().post(new EqualsEvent(R.id.EQUALS_ID));
                break;
            case R.id.EQUALS_INT_ID:
                EventBus.getInstance().post(new EqualsIntEvent(R.id.EQUALS_INT_ID));
                break;
            case R.id.CLEAR_ID:
                EventBus.getInstance().post(new ClearEvent(R.id.CLEAR_ID));
                break;
            // ENTER and DIVIDER are separate keys: ENTER has its own event type, while DIVIDER is
            // sent as an operator like the arithmetic keys.
            case R.id.ENTER_ID:
                EventBus.getInstance().post(new EnterEvent(R.id.ENTER_ID));
                break;
            case R.id.DIVIDER_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.DIVIDER_ID));
                break;
            case R.id.COMMA_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.COMMA_ID));
                break;
            // Unlike the other cases, this event carries no id.
            case R.id.SEP_ID:
                EventBus.getInstance().post(new SeparatorCommand());
                break;
            // The five memory keys share MemoryEvent; the subscriber tells MC, MR, MS, M+ and M-
            // apart by the id carried in the event.
            case R.id.MC_ID:
                EventBus.getInstance().post(new MemoryEvent(R.id.MC_ID));
                break;
            case R.id.MR_ID:
                EventBus.getInstance().post(new MemoryEvent(R.id.MR_ID));
                break;
            case R.id.MS_ID:
                EventBus.getInstance().post(new MemoryEvent(R.id.MS_ID));
                break;
            case R.id.M_PLUS_ID:
                EventBus.getInstance().post(new MemoryEvent(R.id.M_PLUS_ID));
                break;
            case R.id.M_MINUS_ID:
                EventBus.getInstance().post(new MemoryEvent(R.id.M_MINUS_ID));
                break;
            // The four basic arithmetic keys post OperatorEvent, the same type used for brackets,
            // POW, PERCENT, FACT and others.
            case R.id.SUM_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.SUM_ID));
                break;
            case R.id.SUB_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.SUB_ID));
                break;
            case R.id.MUL_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.MUL_ID));
                break;
            case R.id.DIV_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.DIV_ID));
                break;
            // The secondary arithmetic ids post SecondaryOperatorEvent, a separate type, even
            // though their labels are paired with the primary operators.
            case R.id.SUM_SECONDARY_ID:
                EventBus.getInstance().post(new SecondaryOperatorEvent(R.id.SUM_SECONDARY_ID));
                break;
            case R.id.SUB_SECONDARY_ID:
                EventBus.getInstance().post(new SecondaryOperatorEvent(R.id.SUB_SECONDARY_ID));
                break;
            case R.id.MUL_SECONDARY_ID:
                EventBus.getInstance().post(new SecondaryOperatorEvent(R.id.MUL_SECONDARY_ID));
                break;
            case R.id.DIV_SECONDARY_ID:
                EventBus.getInstance().post(new SecondaryOperatorEvent(R.id.DIV_SECONDARY_ID));
                break;
            // Each backspace id posts its own id, so a subscriber can tell which of the three
            // delete keys was tapped.
            case R.id.CANC_ID:
                EventBus.getInstance().post(new DeleteEvent(R.id.CANC_ID));
                break;
            case R.id.CANC_SECONDARY_ID:
                EventBus.getInstance().post(new DeleteEvent(R.id.CANC_SECONDARY_ID));
                break;
            case R.id.CANC_SMALL_ID:
                EventBus.getInstance().post(new DeleteEvent(R.id.CANC_SMALL_ID));
                break;
            // SQRT and N_SQRT are treated as functions, while POW is an operator and POW_SECONDARY
            // a secondary operator.
            case R.id.SQRT_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.SQRT_ID));
                break;
            case R.id.POW_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.POW_ID));
                break;
            case R.id.PLUS_MINUS_ID:
                EventBus.getInstance().post(new PlusMinusEvent(R.id.PLUS_MINUS_ID));
                break;
            case R.id.PERCENT_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.PERCENT_ID));
                break;
            case R.id.POW_SECONDARY_ID:
                EventBus.getInstance().post(new SecondaryOperatorEvent(R.id.POW_SECONDARY_ID));
                break;
            case R.id.N_SQRT_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.N_SQRT_ID));
                break;
            // TEN_POW is posted as a NumberEvent, grouped with the digits rather than with the POW
            // keys.
            case R.id.TEN_POW_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.TEN_POW_ID));
                break;
            case R.id.ANS_ID:
                EventBus.getInstance().post(new AnsEvent(R.id.ANS_ID));
                break;
            case R.id.PAST_ID:
                // This is the only event posted with a boolean instead of an id; the value is
                // always true.
                EventBus.getInstance().post(new FlagHolder(true));
                break;
            case R.id.RAD_DEG_ID:
                // The same RAD_DEG id is posted on every tap; any switch between modes happens in
                // the subscriber.
                EventBus.getInstance().post(new RadDegEvent(R.id.RAD_DEG_ID));
                break;
            // The trigonometric, reciprocal-trigonometric, hyperbolic and inverse keys all post
            // FunctionEvent with their own id.
            case R.id.SIN_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.SIN_ID));
                break;
            case R.id.COS_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.COS_ID));
                break;
            case R.id.TAN_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.TAN_ID));
                break;
            case R.id.COSEC_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.COSEC_ID));
                break;
            case R.id.SEC_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.SEC_ID));
                break;
            case R.id.COT_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.COT_ID));
                break;
            case R.id.SINH_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.SINH_ID));
                break;
            case R.id.COSH_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.COSH_ID));
                break;
            case R.id.TANH_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.TANH_ID));
                break;
            case R.id.ASIN_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.ASIN_ID));
                break;
            case R.id.ACOS_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.ACOS_ID));
                break;
            case R.id.ATAN_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.ATAN_ID));
                break;
            // LOG, LN, EXP and NLOG also post FunctionEvent.
            case R.id.LOG_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.LOG_ID));
                break;
            case R.id.LN_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.LN_ID));
                break;
            case R.id.EXP_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.EXP_ID));
                break;
            case R.id.NLOG_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.NLOG_ID));
                break;
            // MOD posts FunctionEvent, while FACT and COMBINATION below post OperatorEvent.
            case R.id.MOD_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.MOD_ID));
                break;
            case R.id.FACT_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.FACT_ID));
                break;
            case R.id.COMBINATION_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.COMBINATION_ID));
                break;
            // VAR_X posts an OperatorEvent, not a NumberEvent.
            case R.id.VAR_X_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.VAR_X_ID));
                break;
            // EULER, IMAGINARY, P and ZERO_ZERO_ZERO post NumberEvent, like the digits.
            case R.id.EULER_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.EULER_ID));
                break;
            case R.id.IMAGINARY_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.IMAGINARY_ID));
                break;
            // The definite integral key posts FunctionEvent.
            case R.id.DEF_INTEGRAL_ID:
                EventBus.getInstance().post(new FunctionEvent(R.id.DEF_INTEGRAL_ID));
                break;
            case R.id.P_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.P_ID));
                break;
            case R.id.CLOSED_SQUARE_BRACKET_ID:
                EventBus.getInstance().post(new OperatorEvent(R.id.CLOSED_SQUARE_BRACKET_ID));
                break;
            case R.id.ZERO_ZERO_ZERO_ID:
                EventBus.getInstance().post(new NumberEvent(R.id.ZERO_ZERO_ZERO_ID));
                break;
            // The six hex letter keys share HexDigitEvent, each carrying its own id.
            case R.id.A_ID:
                EventBus.getInstance().post(new HexDigitEvent(R.id.A_ID));
                break;
            case R.id.B_ID:
                EventBus.getInstance().post(new HexDigitEvent(R.id.B_ID));
                break;
            case R.id.C_ID:
                EventBus.getInstance().post(new HexDigitEvent(R.id.C_ID));
                break;
            case R.id.D_ID:
                EventBus.getInstance().post(new HexDigitEvent(R.id.D_ID));
                break;
            case R.id.E_ID:
                EventBus.getInstance().post(new HexDigitEvent(R.id.E_ID));
                break;
            case R.id.F_ID:
                EventBus.getInstance().post(new HexDigitEvent(R.id.F_ID));
                break;
            // The remaining image keys each post their own event type, so each subscriber receives
            // exactly one kind of key.
            case R.id.CREATE_ID:
                EventBus.getInstance().post(new CreateEvent(R.id.CREATE_ID));
                break;
            case R.id.NEXT_ID:
                EventBus.getInstance().post(new NextEvent(R.id.NEXT_ID));
                break;
            case R.id.PREVIOUS_ID:
                EventBus.getInstance().post(new PreviousEvent(R.id.PREVIOUS_ID));
                break;
            case R.id.SEARCH_ID:
                EventBus.getInstance().post(new SearchEvent(R.id.SEARCH_ID));
                break;
        }
    }

    @Override
    public final boolean onLongClick(View aView) {
        // Only the three backspace ids are handled here; a long press on any other key posts
        // nothing.
        switch (aView.getId()) {
            case R.id.CANC_ID:
                EventBus.getInstance().post(new LongDeleteEvent(R.id.CANC_ID));
                break;
            case R.id.CANC_SECONDARY_ID:
                EventBus.getInstance().post(new LongDeleteEvent(R.id.CANC_SECONDARY_ID));
                break;
            case R.id.CANC_SMALL_ID:
                EventBus.getInstance().post(new LongDeleteEvent(R.id.CANC_SMALL_ID));
                break;
        }

        // Returns true for every id, including ids with no case, so the long press counts as
        // handled whatever key was pressed.
        return true;
    }

}
