/*
 * Routes the following tab's recommendation results into its grid and hands errors to
 * ErrorDispatchListener. kind is stored, but neither switch lists a case, so every instance takes
 * the default branch whatever its kind. onSuccess hides the shimmer placeholder first, then either
 * rebuilds or extends the adapter based on the fragment's page counter.
 */
package callbacks;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.main.ui.ErrorDispatchListener;

import com.lanlevel.ellatia.databinding.FragmentPursuitBinding;
import com.lanlevel.ellatia.module.classify.adapter.ClassifyListAdapter;
import com.lanlevel.ellatia.module.pursuit.PursuitFragment;
import com.lanlevel.ellatia.network.listener.ApiException;
import com.lanlevel.ellatia.network.listener.ApiExceptionListener;
import com.lanlevel.ellatia.network.listener.SuccessListener;
import com.lanlevel.ellatia.network.response.Ellatia;
import com.lanlevel.ellatia.network.response.RecordListResp;

import java.util.List;

/**
 * Shared listener of the history and following tabs; kind 3 is the following tab's
 * recommendation success, kind 4 the history tab's API error.
 */
public final class RecommendCallbacks implements ApiExceptionListener, SuccessListener {
    /**
     * onSuccess casts this to PursuitFragment and throws ClassCastException if it is anything
     * else; onError hands it unchanged to ErrorDispatchListener.
     */
    public final Object target;
    public final int kind;

    public RecommendCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onError(ApiException apiException) {
        switch (this.kind) {
            default:
                // The history tab shows its error view the same way for every failure.
                new ErrorDispatchListener(this.target, 1).onError((Throwable) apiException);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            default:
                PursuitFragment fragment = (PursuitFragment) this.target;
                RecordListResp resp = (RecordListResp) obj;
                FragmentPursuitBinding binding = (FragmentPursuitBinding) fragment.getBinding();
                // The shimmer is hidden before any check, so even a failed or empty response
                // removes the placeholder, while contentView keeps its previous visibility.
                binding.shimmerLayout.setVisibility(View.GONE);
                Context context = fragment.getContext();
                // A positive code counts as failure, and 0 or a negative code passes. A null
                // context means the fragment has no host, so nothing is built and the grid stays
                // hidden.
                if (context == null || resp == null || resp.getCode() > 0 || resp.getData() == null || resp.getData().getEllatiaList() == null) {
                    return;
                }
                List<Ellatia> list = resp.getData().getEllatiaList();
                binding.contentView.setVisibility(View.VISIBLE);
                // Page 1 replaces the grid, later pages append to it.
                if (fragment.getAdapter() == null || fragment.getPage() == 1) {
                    // Example: page 1 with 12 items creates an adapter holding those 12 on a
                    // 3-column grid (4 rows). Page 2 with 12 more takes the append branch and
                    // gives 24 items (8 rows). A null adapter also takes this branch on any page.
                    fragment.setAdapter(new ClassifyListAdapter(context, "-1", list, PursuitFragment.DEFAULT_FLAG, 0, 0));
                    binding.rvList.setLayoutManager(new GridLayoutManager(context, 3));
                    binding.rvList.setAdapter(fragment.getAdapter());
                } else {
                    // Appending keeps the layout manager and adapter set on the earlier page.
                    fragment.getAdapter().addData(list);
                }
                return;
        }
    }
}
