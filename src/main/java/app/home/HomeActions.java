package app.home;

public interface HomeActions {

    void onRefresh();

    void onDismiss();

    void onItemClick();
}
