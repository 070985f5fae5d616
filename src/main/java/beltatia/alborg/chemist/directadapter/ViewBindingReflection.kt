package beltatia.alborg.chemist.directadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates a new binding of this binding's class through its static inflate(LayoutInflater,
 * ViewGroup, boolean), detached from parent.
 */
fun ViewBinding.inflateByReflection(parent: ViewGroup): ViewBinding =
    javaClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding

/**
 * Binds view with this binding's class through its static bind(View).
 */
fun ViewBinding.bindByReflection(view: View): ViewBinding =
    javaClass.getMethod("bind", View::class.java).invoke(null, view) as ViewBinding
