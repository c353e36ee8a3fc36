package callback;

import com.lanlevel.ellatia.network.response.Episode;

/**
 * Episode picked in the episode dialog, by item or by index.
 */
public interface OnEpisodeSelectListener {
    void onEpisodeSelected(Episode episode);

    void onEpisodeIndexSelected(String episodeIndex);
}
