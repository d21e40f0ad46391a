/*
 * Builds one tab per adapter page, inflated from the layout set by setCustomTabView, so that call
 * must come before setViewPager. Clicking a tab moves the pager to that tab's page. Page changes
 * reach selectTab, which marks the matching tab selected and invalidates the view. dispatchDraw
 * then paints a colored bar under the pager's current tab.
 */
package it.torbenix.meltania.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

// striscia di tab sopra un ViewPager: un tab per pagina con il titolo dell'adapter,
// il click su un tab mostra la sua pagina e il tab selezionato e' sottolineato
public class SlidingTabLayout extends HorizontalScrollView {

	private final LinearLayout tabStrip;
	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;
	private int tabViewLayoutId;
	private int tabViewTextViewId;
	private int[] indicatorColors = { 0xFF33B5E5 };
	private ViewPager viewPager;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		// Converts 3 dp to whole pixels: at density 2.0 the bar is 6 px tall.
		indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
		tabStrip = new LinearLayout(context);
		addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setCustomTabView(int layoutResId, int textViewId) {
		tabViewLayoutId = layoutResId;
		tabViewTextViewId = textViewId;
	}

	public void setSelectedIndicatorColors(int... colors) {
		indicatorColors = colors;
		invalidate();
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		tabStrip.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Uses the ids stored by setCustomTabView; an unset layout id of 0 cannot be inflated.
			View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
			((TextView) tab.findViewById(tabViewTextViewId)).setText(adapter.getPageTitle(i));
			// A final copy of the index is needed so each click listener keeps its own page
			// number.
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					SlidingTabLayout.this.viewPager.setCurrentItem(position);
				}
			});
			// A width of 0 with weight 1 splits the strip evenly: with 4 pages each tab takes a
			// quarter.
			tabStrip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		selectTab(viewPager.getCurrentItem());
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabStrip.getChildCount(); i++)
			tabStrip.getChildAt(i).setSelected(i == position);
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// There is nothing to underline before a pager is attached or when the adapter has no
		// pages.
		if (viewPager == null || tabStrip.getChildCount() == 0)
			return;
		int position = viewPager.getCurrentItem();
		View tab = tabStrip.getChildAt(position);
		// Colors cycle by page: with 2 colors, page 3 uses colors[1].
		indicatorPaint.setColor(indicatorColors[position % indicatorColors.length]);
		// The bar spans the tab's horizontal extent within the strip, along the bottom edge.
		canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
	}
}
