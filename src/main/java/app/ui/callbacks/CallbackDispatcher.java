/*
 * Implements five listener interfaces in one class, so a single instance built from a target
 * object and an integer kind can be handed to the network layer, OkHttp or ExoPlayer. The OkHttp
 * factory and DRM provider methods ignore kind and return the target cast to the needed type. Each
 * error and success method switches on kind on its own, and its default branch takes every kind it
 * does not name, so the target must be of the class that branch casts to or a ClassCastException
 * is thrown. Results flow straight into the target's fields and views, or into AppPrefs.
 */
package app.ui.callbacks;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanlevel.ellatia.base.fragment.BaseVBFragment;
import com.lanlevel.ellatia.databinding.FragmentPursuitBinding;
import com.lanlevel.ellatia.databinding.FragmentRecommendBinding;
import com.lanlevel.ellatia.databinding.FragmentRecordBinding;
import com.lanlevel.ellatia.module.classify.ClassifyCommonFragment;
import com.lanlevel.ellatia.module.home.video.base.BaseRvAdapter;
import com.lanlevel.ellatia.module.home.video.fragment.RecommendFragment;
import com.lanlevel.ellatia.module.pursuit.PursuitFragment;
import com.lanlevel.ellatia.module.record.RecordFragment;
import com.lanlevel.ellatia.module.record.adapter.RecordListAdapter;
import com.lanlevel.ellatia.module.splash.SplashActivity;
import com.lanlevel.ellatia.network.listener.ApiException;
import com.lanlevel.ellatia.network.listener.ApiExceptionListener;
import com.lanlevel.ellatia.network.listener.OtherExceptionListener;
import com.lanlevel.ellatia.network.listener.SuccessListener;
import com.lanlevel.ellatia.network.response.Ellatia;
import com.lanlevel.ellatia.network.response.RecordListData;
import com.lanlevel.ellatia.network.response.RecordListResp;
import com.lanlevel.ellatia.station.StationManage;
import com.lanlevel.ellatia.station.WidData;
import com.lanlevel.ellatia.util.AppPrefs;
import com.lanlevel.ellatia.util.AppUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;

import repository.CollectionRepository;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

// Shared callback object; kind selects which target and action are handled.
public final class CallbackDispatcher implements ApiExceptionListener, SuccessListener, OtherExceptionListener, DrmSessionManagerProvider, EventListener.Factory {
    public final int kind;
    /**
     * Held as Object and cast to a concrete type in each branch, so a wrong pairing of kind and
     * target fails at the cast.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final EventListener create(Call call) {
        // Every Call gets the same EventListener instance, the target, rather than a new one per
        // call.
        Intrinsics.checkNotNullParameter((EventListener) this.target, "$this_asFactory");
        Intrinsics.checkNotNullParameter(call, "it");
        return (EventListener) this.target;
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        // The media item is not consulted: every item shares the target's DRM session manager.
        return (DrmSessionManager) this.target;
    }

    @Override
    public final void onError(ApiException apiException) {
        switch (this.kind) {
            case 0:
                ClassifyCommonFragment classifyCommonFragment = (ClassifyCommonFragment) this.target;
                Intrinsics.checkNotNullParameter(classifyCommonFragment, "this$0");
                Intrinsics.checkNotNullParameter(apiException, "apiException");
                // Only a failure on the first page swaps to the error state; for later pages the
                // already loaded items stay on screen and loadFailed is left unchanged.
                if (classifyCommonFragment.page == 1) {
                    classifyCommonFragment.loadFailed = true;
                    classifyCommonFragment.showState(classifyCommonFragment.errorState);
                }
                return;
            case 2:
                BaseVBFragment recommendFragment = (RecommendFragment) this.target;
                Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
                // The content area is hidden and the empty layout shown in its place; nothing here
                // starts a retry.
                Intrinsics.checkNotNullParameter(apiException, "apiException");
                ((FragmentRecommendBinding) recommendFragment.getBinding()).contentView.setVisibility(View.GONE);
                ((FragmentRecommendBinding) recommendFragment.getBinding()).emptyLayout.rootView.setVisibility(View.VISIBLE);
                return;
            default:
                // Any kind other than 0 and 2, including 1, lands here and expects a
                // PursuitFragment.
                PursuitFragment pursuitFragment = (PursuitFragment) this.target;
                Intrinsics.checkNotNullParameter(pursuitFragment, "this$0");
                Intrinsics.checkNotNullParameter(apiException, "apiException");
                ((FragmentPursuitBinding) pursuitFragment.getBinding()).contentView.setVisibility(View.GONE);
                ((FragmentPursuitBinding) pursuitFragment.getBinding()).emptyView.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 5:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(th, "exception");
                splashActivity.onRequestFailed();
                return;
            default:
                // Every kind except 5 passes the target to StationManage as a Context.
                StationManage.onStationError((Context) this.target, th);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 1:
                Ref.ObjectRef keyHolder = (Ref.ObjectRef) this.target;
                WidData widData = (WidData) obj;
                Intrinsics.checkNotNullParameter(keyHolder, "$key");
                try {
                    // A null response, null data or an empty wid returns without storing anything.
                    if (!(widData == null || widData.getData() == null || TextUtils.isEmpty(widData.getData().getWid()))) {
                        String wid = widData.getData().getWid();
                        Intrinsics.checkNotNull(wid);
                        Intrinsics.checkNotNullParameter((String) keyHolder.element, "key");
                        // the wid is Base64 data XOR-ed with the MD5 of the key
                        byte[] decode = Base64.decode(wid, Base64.DEFAULT);
                        String q = AppUtils.md5((String) keyHolder.element);
                        Intrinsics.checkNotNullExpressionValue(q, "md5Key");
                        byte[] bytes = q.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        // The key bytes repeat cyclically over the decoded data; with a 4-byte
                        // key, byte 5 is XOR-ed with key byte 5 % 4 = 1, and XOR-ing again with
                        // the same key would restore the input.
                        int length = decode.length;
                        for (int i2 = 0; i2 < length; i2++) {
                            decode[i2] = (byte) (decode[i2] ^ bytes[i2 % bytes.length]);
                        }
                        // The result is stored under the preference key wid, read as UTF-8; it is
                        // only written when decoding and the XOR loop finish without an exception.
                        AppPrefs.putString("wid", new String(decode, Charsets.UTF_8));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any failure, such as malformed Base64 rejected by Base64.decode, is printed
                    // and swallowed, and nothing is stored.
                    e.printStackTrace();
                    return;
                }
            default:
                RecordFragment recordFragment = (RecordFragment) this.target;
                RecordListResp recordListResp = (RecordListResp) obj;
                Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                if (recordListResp != null) {
                    try {
                        // A code of zero or below counts as success, and the list must be
                        // non-empty; otherwise nothing is changed, so the empty view keeps its
                        // current visibility.
                        if (recordListResp.getCode() <= 0 && recordListResp.getData() != null && recordListResp.getData().getEllatiaList() != null && recordListResp.getData().getEllatiaList().size() != 0) {
                            RecordListData data = recordListResp.getData();
                            ((FragmentRecordBinding) recordFragment.getBinding()).emptyView.setVisibility(View.GONE);
                            Context context = recordFragment.getContext();
                            // With no Context, for example when the fragment is detached, the data
                            // is dropped even though the empty view has already been hidden.
                            if (context != null) {
                                // Page 1 replaces the adapter and rebinds the RecyclerView; later
                                // pages append to the existing adapter.
                                if (recordFragment.page == 1) {
                                    recordFragment.adapter = new RecordListAdapter(context, data.getEllatiaList());
                                    ((FragmentRecordBinding) recordFragment.getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                    ((FragmentRecordBinding) recordFragment.getBinding()).recyclerView.setAdapter(recordFragment.adapter);
                                    List<Ellatia> ellatiaList = data.getEllatiaList();
                                    Intrinsics.checkNotNullParameter(ellatiaList, "<this>");
                                    // The list is reversed in place after it has been handed to
                                    // the adapter, then each item is inserted into the repository
                                    // in that reversed order: for [A, B, C] the inserts run C, B,
                                    // A.
                                    Collections.reverse(ellatiaList);
                                    // size is the last index; the list is known to be non-empty
                                    // here, so the guard always passes and the loop covers indexes
                                    // 0 through size inclusive.
                                    int size = data.getEllatiaList().size() - 1;
                                    if (size >= 0) {
                                        int i4 = 0;
                                        while (true) {
                                            Ellatia ellatia = (Ellatia) data.getEllatiaList().get(i4);
                                            CollectionRepository.instance.insert(ellatia);
                                            if (i4 == size) {
                                                break;
                                            }
                                            i4++;
                                        }
                                    }
                                } else {
                                    BaseRvAdapter baseRvAdapter = recordFragment.adapter;
                                    // If page is above 1 but no adapter exists yet, the items are
                                    // discarded; later pages are neither reversed nor inserted
                                    // into the repository.
                                    if (baseRvAdapter != null) {
                                        baseRvAdapter.addData(data.getEllatiaList());
                                    }
                                }
                            }
                        }
                    } catch (Exception e2) {
                        // Errors while binding or inserting are printed and swallowed, so this
                        // callback does not throw to its caller.
                        e2.printStackTrace();
                    }
                }
                return;
        }
    }
}
