/*
 * Switches the following tab's views to the empty state when the recommendation request fails with
 * a non-API error. kind is stored, but the switch has only a default branch, so every kind runs
 * it. target must be a PursuitFragment or the cast throws ClassCastException.
 */
package callbacks;

import android.view.View;

import com.lanlevel.ellatia.databinding.FragmentPursuitBinding;
import com.lanlevel.ellatia.module.pursuit.PursuitFragment;
import com.lanlevel.ellatia.network.listener.OtherExceptionListener;

/**
 * Shared listener; kind selects the screen. Kind 3 is the following tab.
 */
public final class RefreshCallbacks implements OtherExceptionListener {
    public final Object target;
    public final int kind;

    public RefreshCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            default:
                // The recommendations failed: only the empty view stays.
                FragmentPursuitBinding binding = (FragmentPursuitBinding) ((PursuitFragment) this.target).getBinding();
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.contentView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
