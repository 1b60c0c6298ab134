/*
 * Activity that inflates its view binding and builds a view model from the app's assets and the
 * favourites database singleton. Other code reaches that view model through the getter.
 */
package inspector.marshal.explo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import inspector.marshal.explo.data_as234.src.l3cal_on_dev.As234FavsDb
import inspector.marshal.explo.databinding.Act3vt3As234Binding
import inspector.marshal.explo.ui_as234.scr33ns.As234VwMdl
import inspector.marshal.explo.ui_as234.scr33ns.As234VwMdlFactory

class appliedart : AppCompatActivity() {

    private lateinit var binding: Act3vt3As234Binding

    private lateinit var vwPgrViewModel: As234VwMdl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Act3vt3As234Binding.inflate(layoutInflater)
        setContentView(binding.root)

        val as234VwMdlFactory = As234VwMdlFactory(assets, As234FavsDb.getInstance(this))
        // ViewModelProvider keeps this view model across configuration changes, so the factory is
        // only used the first time.
        vwPgrViewModel = ViewModelProvider(this, as234VwMdlFactory)[As234VwMdl::class.java]
    }

    /**
     * Call only after onCreate; before then the lateinit field is unset and reading it throws.
     */
    fun getAs234VwMdl(): As234VwMdl {
        try { return vwPgrViewModel } catch (xcp: Exception) { return vwPgrViewModel }
    }
}
