package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife 7.0.1's DebouncingOnClickListener: the binders override doClick(View).
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}
