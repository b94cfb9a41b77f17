/*
 * Contract for creating a View inside a given container, plus bind, recycle and refresh hooks.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 *
 * 创建视图
 *
 */
public interface AdViewFactory {

    View createView(Context context, ViewGroup container);

    void onBind();

    void onRecycle();

    void onRefresh();
}
