package unnamed;

import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;

/** The main screen as MainTabPresenter drives it. */
public interface MainTabView {
    void showLoading();

    void updateTabs(List<MainTabBean> tabs, boolean fromCache);

    void setTabVisible(boolean visible);

    void showTimes(int times);
}
