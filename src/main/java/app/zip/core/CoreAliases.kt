package app.zip.core

typealias BaseActivity<BD> = app.main.BaseActivity<BD>
typealias EventObserver<T> = app.main.ActivityObserver<T>
