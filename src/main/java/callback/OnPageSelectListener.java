package callback;

/**
 * Range tab picked in the episode dialog.
 */
public interface OnPageSelectListener {
    void onPageSelected(int position);
}
