package app.loading;

public interface LoadingControls {

    void show2();

    void dismiss();
}
