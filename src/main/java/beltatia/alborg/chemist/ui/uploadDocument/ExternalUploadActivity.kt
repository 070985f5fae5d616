/*
 * Seeds the activity-scoped LoginViewModel with the launching intent's chemist id, so fragments
 * that get LoginViewModel from this activity can read it.
 */
package beltatia.alborg.chemist.ui.uploadDocument

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.viewmodel.LoginViewModel

/**
 * Sets the activity_external_upload layout and keeps the chemist id ("111") for the uploads.
 */
class ExternalUploadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_upload)
        // With no extras this is null. A bundle without the key gives 0.
        ViewModelProvider(this)[LoginViewModel::class.java].chemistId = intent?.extras?.getInt("111")
    }


}
