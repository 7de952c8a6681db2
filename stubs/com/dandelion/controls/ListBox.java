// Stand-in for the dandelion app framework's list control: a small working replacement written from this app's calls.
package com.dandelion.controls;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dandelion.model.IView;
import com.dandelion.model.IViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A vertical list: one row view per item, all of them real child views, rebuilt on each
 * setItems. A row is a new instance of the item's IViewModel.getViewClass() (constructor
 * (Context)), bound with IView.bind(item); an item that is not an IViewModel uses the first cell
 * view type, or else a TextView of its text. An item that is an IListBoxSectionDataSource is a
 * section: a title row (drawn the same way; a title that is not an IViewModel is a TextView of its
 * text) and below it the rows of its items, which toggleSection folds and unfolds. Rows are
 * separated by a thin line until removeLine.
 */
public class ListBox extends FrameLayout {

	private final ScrollView scrollView;
	private final LinearLayout rows;
	private final Map<IListBoxSectionDataSource, LinearLayout> sectionBodies = new IdentityHashMap<IListBoxSectionDataSource, LinearLayout>();
	private final Set<IListBoxSectionDataSource> foldedSections = Collections.newSetFromMap(new IdentityHashMap<IListBoxSectionDataSource, Boolean>());
	private List<?> items = new ArrayList<Object>();
	private Class<?>[] cellViewTypes = new Class<?>[0];
	private boolean showsLines = true;
	private OnListBoxItemClickListener itemClickListener;
	private OnListBoxSectionClickListener sectionClickListener;
	private boolean supportsPullRefresh;
	private boolean supportsBottomRefresh;
	private ListBoxRefreshListener refreshListener;
	private float touchDownY;
	private boolean touchDownAtTop;
	private boolean touchDownAtBottom;

	public ListBox(Context context, AttributeSet attrs) {
		this(context, attrs, true);
	}

	/**
	 * With scrolls false the rows sit directly in this view at their full height, with no scroll
	 * view of its own (for a list placed inside an outer ScrollView); pulling refreshes then does
	 * nothing.
	 */
	protected ListBox(Context context, AttributeSet attrs, boolean scrolls) {
		super(context, attrs);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		applyLines(rows);
		if (scrolls) {
			scrollView = new ScrollView(context);
			scrollView.addView(rows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			scrollView = null;
			addView(rows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/** View classes for items that are not IViewModels; the first one is used. */
	public void setCellViewTypes(Class<?>... types) {
		cellViewTypes = types;
	}

	/** Keeps the list itself (getItems returns it) and rebuilds all rows from it. */
	public void setItems(List<?> items) {
		this.items = items;
		rows.removeAllViews();
		sectionBodies.clear();
		for (Object item : items) {
			if (item instanceof IListBoxSectionDataSource) {
				addSection((IListBoxSectionDataSource) item);
			} else {
				rows.addView(createRow(item), rowParams());
			}
		}
	}

	public List<?> getItems() {
		return items;
	}

	/** Stops drawing the separating lines between rows. */
	public void removeLine() {
		showsLines = false;
		applyLines(rows);
		for (LinearLayout body : sectionBodies.values()) {
			applyLines(body);
		}
	}

	public void setOnItemClickListener(OnListBoxItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnSectionClickListener(OnListBoxSectionClickListener listener) {
		sectionClickListener = listener;
	}

	/**
	 * Folds an unfolded section (its item rows hide, the title stays) or unfolds a folded one.
	 * Sections start unfolded. With animated, unfolded rows fade in.
	 */
	public void toggleSection(IListBoxSectionDataSource section, boolean animated) {
		boolean unfold = foldedSections.remove(section);
		if (!unfold) {
			foldedSections.add(section);
		}
		LinearLayout body = sectionBodies.get(section);
		if (body == null) {
			return;
		}
		body.setVisibility(unfold ? View.VISIBLE : View.GONE);
		if (unfold && animated) {
			AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
			fadeIn.setDuration(200);
			body.startAnimation(fadeIn);
		}
	}

	/** Pulling the list down past its top calls the refresh listener's refreshData. */
	public void setSupportsPullRefresh(boolean supports) {
		supportsPullRefresh = supports;
	}

	/** Pulling the list up past its end calls the refresh listener's requireMoreData. */
	public void setSupportsBottomRefresh(boolean supports) {
		supportsBottomRefresh = supports;
	}

	public void setRefreshListener(ListBoxRefreshListener listener) {
		refreshListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (scrollView != null && refreshListener != null) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touchDownY = event.getY();
				touchDownAtTop = !scrollView.canScrollVertically(-1);
				touchDownAtBottom = !scrollView.canScrollVertically(1);
				break;
			case MotionEvent.ACTION_UP:
				float pulled = event.getY() - touchDownY;
				float enough = 60 * getResources().getDisplayMetrics().density;
				if (supportsPullRefresh && touchDownAtTop && pulled > enough) {
					refreshListener.refreshData();
				} else if (supportsBottomRefresh && touchDownAtBottom && -pulled > enough) {
					refreshListener.requireMoreData();
				}
				break;
			default:
				break;
			}
		}
		return super.dispatchTouchEvent(event);
	}

	private void addSection(final IListBoxSectionDataSource section) {
		View title = createView(section.getTitle(), false);
		title.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sectionClickListener != null) {
					sectionClickListener.onSectionClick(ListBox.this, section);
				}
			}
		});
		rows.addView(title, rowParams());

		LinearLayout body = new LinearLayout(getContext());
		body.setOrientation(LinearLayout.VERTICAL);
		applyLines(body);
		for (Object item : section.getItems()) {
			body.addView(createRow(item), rowParams());
		}
		body.setVisibility(foldedSections.contains(section) ? View.GONE : View.VISIBLE);
		sectionBodies.put(section, body);
		rows.addView(body, rowParams());
	}

	private View createRow(final Object item) {
		View row = createView(item, true);
		row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(ListBox.this, item);
				}
			}
		});
		return row;
	}

	private View createView(Object model, boolean useCellViewTypes) {
		Class<?> viewClass = null;
		if (model instanceof IViewModel) {
			viewClass = ((IViewModel) model).getViewClass();
		} else if (useCellViewTypes && cellViewTypes.length > 0) {
			viewClass = cellViewTypes[0];
		}
		if (viewClass == null) {
			TextView text = new TextView(getContext());
			text.setText(String.valueOf(model));
			return text;
		}
		View view;
		try {
			view = (View) viewClass.getConstructor(Context.class).newInstance(getContext());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create row view " + viewClass.getName(), e);
		}
		if (view instanceof IView) {
			((IView) view).bind(model);
		}
		return view;
	}

	private static LinearLayout.LayoutParams rowParams() {
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void applyLines(LinearLayout layout) {
		if (showsLines) {
			GradientDrawable line = new GradientDrawable();
			line.setColor(0xFFDDDDDD);
			line.setSize(1, 1);
			layout.setDividerDrawable(line);
			layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		} else {
			layout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
		}
	}
}
