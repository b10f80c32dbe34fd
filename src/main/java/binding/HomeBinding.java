/*
 * Keeps references to the home screen's views with their concrete widget types, so users need no
 * casts. Every field is final and set once by the constructor.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of fragment_home. */
public final class HomeBinding {

    public final ConstraintLayout root;
    public final AdView anuncio5;
    public final FloatingActionButton botonsumaenlace;
    public final TextView cuantosregistros;
    public final ProgressBar progressrefrescar;
    public final ImageButton refrescarboton;
    public final TextView textHome;
    public final TextView totales;

    /**
     * cuantosregistros, textHome and totales are all TextView, so the compiler cannot catch them
     * being passed in the wrong slots; the other parameters have distinct types.
     */
    public HomeBinding(ConstraintLayout root, AdView anuncio5, FloatingActionButton botonsumaenlace, TextView cuantosregistros,
            ProgressBar progressrefrescar, ImageButton refrescarboton, TextView textHome, TextView totales) {
        this.root = root;
        this.anuncio5 = anuncio5;
        this.botonsumaenlace = botonsumaenlace;
        this.cuantosregistros = cuantosregistros;
        this.progressrefrescar = progressrefrescar;
        this.refrescarboton = refrescarboton;
        this.textHome = textHome;
        this.totales = totales;
    }
}
