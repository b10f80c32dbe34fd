/*
 * Keeps references to a details screen's views, each set once by the constructor. Every field is
 * typed View, so users cast each one to the widget they need.
 */
package binding;

import android.view.View;

/** The views of fragment_detalles. */
public final class DetallesBinding {

    public final View root;
    public final View anuncio4;
    public final View clickes;
    public final View clickestexto;
    public final View compartirboton;
    public final View constraintLayout2;
    public final View copiarenlaceboton;
    public final View qrbutton;
    public final View container;
    public final View textSlideshow;
    public final View textdescripcion;
    public final View webview;

    /**
     * Arguments map by position onto the fields of the same names. Since all of them are View,
     * passing two in swapped slots still compiles.
     */
    public DetallesBinding(View root, View anuncio4, View clickes, View clickestexto, View compartirboton, View constraintLayout2,
            View copiarenlaceboton, View qrbutton, View container, View textSlideshow, View textdescripcion, View webview) {
        this.root = root;
        this.anuncio4 = anuncio4;
        this.clickes = clickes;
        this.clickestexto = clickestexto;
        this.compartirboton = compartirboton;
        this.constraintLayout2 = constraintLayout2;
        this.copiarenlaceboton = copiarenlaceboton;
        this.qrbutton = qrbutton;
        this.container = container;
        this.textSlideshow = textSlideshow;
        this.textdescripcion = textdescripcion;
        this.webview = webview;
    }
}
