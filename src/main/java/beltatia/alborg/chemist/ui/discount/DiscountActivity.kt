/*
 * Hosts the discount screen by inflating its view-binding layout and making it the content view,
 * with no further logic of its own.
 */
package beltatia.alborg.chemist.ui.discount

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import beltatia.alborg.chemist.databinding.ActivityDiscountBinding

class DiscountActivity:AppCompatActivity() {
    private lateinit var binding:ActivityDiscountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscountBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
