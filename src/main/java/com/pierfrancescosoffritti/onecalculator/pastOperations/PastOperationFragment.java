/*
 * Shows the shared History list inside a sliding panel, with a tap menu on each row,
 * swipe-to-delete and a delete-all button that offers undo. onCreateView builds the adapter over
 * History's items and sets up the reversed layout, the empty view and the swipe helper. The
 * adapter is registered on the event bus only between onResume and onPause. resetUi scrolls to the
 * last item, and the panel callbacks make the toolbar the drag handle and set the anchor at full
 * height.
 */
package com.pierfrancescosoffritti.onecalculator.pastOperations;

import android.support.v7.widget.helper.ItemTouchHelper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.onecalculator.EventBus;
import com.pierfrancescosoffritti.onecalculator.SlidingPanelFragment;
import com.pierfrancescosoffritti.onecalculator.adapter.CalculatorDetailAdapter;
import com.pierfrancescosoffritti.onecalculator.customViews.EmptyRecyclerView;
import com.pierfrancescosoffritti.onecalculator.model.History;
import com.pierfrancescosoffritti.onecalculator.utils.MyLinearLayoutManager;
import com.pierfrancescosoffritti.onecalculator.utils.SnackbarHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import it.meltania.R;

public class PastOperationFragment extends SlidingPanelFragment {

    @BindView(R.id.recycler_view) EmptyRecyclerView mRecyclerView;

    /**
     * Created in onCreateView and subscribed to the event bus only while the fragment is resumed.
     */
    private CalculatorDetailAdapter adapter;

    public static PastOperationFragment newInstance() {
        return new PastOperationFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_past_operation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The listener gets this fragment so its dialogs and snackbars use this fragment's context
        // and view.
        adapter = new CalculatorDetailAdapter(History.getInstance().getItems(), new PastOperationDialogListener(this), mRecyclerView);

        // MyLinearLayoutManager is used in place of a plain LinearLayoutManager; both layout flags
        // are set before it is attached.
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // The empty-list view is found in the inflated root; its message is set on the next line.
        mRecyclerView.setEmptyView(ButterKnife.findById(rootView, R.id.empty_list_view));
        ((TextView) ButterKnife.findById(rootView, R.id.message)).setText(getString(R.string.no_past_operations));

        // Swipe to delete
        SwipeToDeleteCallback swipeCallback = new SwipeToDeleteCallback(this);
        // The helper turns horizontal swipes on rows into calls to SwipeToDeleteCallback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        View deleteAll = ButterKnife.findById(rootView, R.id.delete_all);
        deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // With an empty history, only a message is shown and nothing is removed.
                if(History.getInstance().getItems().size() > 0) {
                    // removeRange(0, size) covers every item; the returned list is kept final so
                    // the undo click can hand it back.
                    final List removedPastOperations = History.getInstance().removeRange(0, History.getInstance().getItems().size());

                    SnackbarHelper.showWithUndo(getView(), R.string.items_removed, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Undo passes the saved list back to History in one addAll call.
                            History.getInstance().addAll(removedPastOperations);
                        }
                    });
                } else {
                    SnackbarHelper.showMessage(getView(), R.string.no_past_operations_to_remove);
                }
            }
        });

        return rootView;
    }

    @Override
    public void setupContent(View rootView, SlidingUpPanelLayout slidingPanel) {

        // The panel may be null, and then no drag view is set.
        if(slidingPanel != null) {
            slidingPanel.setDragView(rootView.findViewById(R.id.toolbar));
        }
    }

    @Override
    public void onSlidingPanelReady(SlidingUpPanelLayout slidingPanel) {

        // An anchor point of 1.0 puts the anchor at the panel's full height.
        slidingPanel.setAnchorPoint(1.0f);
    }

    @Override
    public void resetUi() {

        // Size minus one is the last position; an empty history gives -1, and then the scroll is
        // skipped.
        int lastPastOperationPosition = History.getInstance().getItems().size() - 1;

        if(lastPastOperationPosition >= 0)
            mRecyclerView.smoothScrollToPosition(lastPastOperationPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the adapter gets bus events only while the
        // fragment is resumed.
        EventBus.getInstance().register(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(adapter);
    }
}
