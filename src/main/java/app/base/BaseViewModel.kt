package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Base of the app's view models. */
abstract class BaseViewModel(app: Application) : AndroidViewModel(app)
