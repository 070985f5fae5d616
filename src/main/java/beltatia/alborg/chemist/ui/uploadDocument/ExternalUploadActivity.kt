package beltatia.alborg.chemist.ui.uploadDocument

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import beltatia.alborg.chemist.R

/**
 * Only sets the activity_external_upload layout and holds no logic.
 */
class ExternalUploadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_upload)
    }


}
