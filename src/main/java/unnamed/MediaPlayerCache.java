/*
 * Keeps one MediaPlayer per resource path in a static map so repeated calls with the same path
 * reuse that player. createPlayer registers a new player, prepares it asynchronously and starts it
 * in the prepared callback only when autoPlay is set. play and playLooped resume a cached player
 * or create one that starts itself. pause2 and stop2 act only on paths already held, and stop2
 * also releases the player and drops it from the map.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MediaPlayerCache {
    /**
     * 按资源地址缓存的 MediaPlayer
     */
    public static final Map<String, MediaPlayer> players = new HashMap<>();

    public static boolean contains(String path) {
        return players.containsKey(path);
    }

    /**
     * 播放，没有资源的播放，存在资源的继续播放
     *
     * @param path {@link String} 资源地址
     */
    public static void play(String path) {
        // A path is in the map from the moment createPlayer adds it, even before preparation
        // finishes.
        if (contains(path)) {
            // 从缓存中取
            MediaPlayer mediaPlayer = players.get(path);

            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else {
            // Passes releaseOnComplete true and isLoop false, so the player plays once and its
            // completion listener then removes and releases it.
            createPlayer(path, true, true, false);
        }
    }

    /**
     * 创建播放器但不自动播放
     *
     * @param path              {@link String} 资源地址
     * @param releaseOnComplete 为 true 时播放完毕后删除并释放
     */
    public static void playOnce(String path, boolean releaseOnComplete) {
        createPlayer(path, releaseOnComplete, false, false);
    }

    public static void createPlayer(String path, boolean releaseOnComplete, boolean autoPlay, boolean isLoop) {
        // One player per path: a second request for a held path does nothing, even with different
        // flags.
        if (contains(path)) {
            return;
        }
        MediaPlayer player;

        try {
            player = new MediaPlayer();
            // Stored before setDataSource so the catch block can find and release it when that
            // call throws.
            players.put(path, player);

            player.setDataSource(path);
            player.prepareAsync();
            // Loops only when isLoop is set and releaseOnComplete is not; playLooped(path, true)
            // passes false and true, giving a looping player.
            player.setLooping(!releaseOnComplete && isLoop);
            player.setOnPreparedListener(mp -> {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                String durationText = StringDecryptor.decrypt("") + mp.getDuration() / 1000;

                if (autoPlay) {
                    // 准备完成后自动播放
                    mp.start();
                }
            });
            player.setOnBufferingUpdateListener((mp, percent) -> {
                StringDecryptor.decrypt("");
                //缓冲百分比
                String percentText = StringDecryptor.decrypt("") + percent + StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                String durationText = StringDecryptor.decrypt("") + mp.getDuration() / 1000;
            });
            player.setOnCompletionListener(mp -> {
                // 播放结束后删除
                if (!releaseOnComplete || isLoop) {
                    return;
                }
                players.remove(path);
                player.release();
            });
        } catch (IOException e) {
            players.remove(path).release();
        }
    }

    /**
     * 播放，已缓存则继续播放，否则创建并自动播放
     *
     * @param path   {@link String} 资源地址
     * @param isLoop 是否循环播放
     */
    public static void playLooped(String path, boolean isLoop) {
        if (contains(path)) {
            MediaPlayer mediaPlayer = players.get(path);

            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else {
            createPlayer(path, false, true, isLoop);
        }
    }

    /**
     * 暂停播放，如果没有就不管，如果有就暂停
     *
     * @param path {@link String} 资源地址
     */
    public static void pause2(String path) {
        if (contains(path)) {
            Objects.requireNonNull(players.get(path)).pause();
        }
    }

    /**
     * 结束播放，如果没有就不管，如果有就删除
     *
     * @param path {@link String} 资源地址
     */
    public static void stop2(String path) {
        if (contains(path)) {
            Objects.requireNonNull(players.get(path)).stop();
            players.remove(path).release();
        }
    }
}
