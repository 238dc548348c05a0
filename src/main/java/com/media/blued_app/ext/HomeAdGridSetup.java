/*
 * Configures a BindingAdapter passed as the first argument: it registers AdBean rows with the
 * layout given at construction, attaches a bind handler built from the stored span value, and adds
 * a click handler on each row's root view. The second argument is ignored.
 */
package com.media.blued_app.ext;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.AdBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.bqmwdlcu.kkmhukqm.R;

public final class HomeAdGridSetup implements Function2 {
    public final int layoutRes;
    public final int gridSpan;

    public HomeAdGridSetup(int i, int i2) {
        this.layoutRes = i;
        this.gridSpan = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter adapter = (BindingAdapter) obj;
        adapter.addType(AdBean.class, this.layoutRes);
        adapter.onBind(new androidx.room.support.a_2(this.gridSpan, 5));
        adapter.onClick(new int[]{R.id.root}, new androidx.datastore.core.BindingHandler(13));
        return Unit.INSTANCE;
    }
}
