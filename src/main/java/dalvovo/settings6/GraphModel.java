package dalvovo.settings6;

import dalvovo.charts.Task2;
import dalvovo.formula.FunctionPair;
import dalvovo.model.SurfaceBase;

public class GraphModel extends SurfaceBase {
    @Override
    public void Q(net.ericaro.surfaceplotter.surface.b setting) {
        super.Q(setting);
    }

    @Override
    public Task2<Void,Void> X0() throws Exception{
        return super.X0();
    }
    /**
     * Accepts only a FunctionPair, the one extra type that ModelCodec writes out.
     */
    public void setFormulas(FunctionPair settingsExtra){
        super.Y0(settingsExtra);
    }
    // Copies the plot settings and the projector angles into a new model.
    public GraphModel copy(){
        GraphModel clone = new GraphModel();

        clone.c_3 = c_3;
        clone.g = g;
        clone.e = e;
        clone.w = this.w;
        clone.v = v;
        clone.y = y;
        clone.x = x;
        clone.E = E;
        clone.D = D;
        clone.a = a;
        // The 2D scaling, rotation and elevation are copied through the clone's d() setters, the
        // same pairs ModelCodec binds.
        clone.d().o(this.d().a());
        clone.d().w(this.d().h());
        clone.d().t(this.d().g());
        clone.p = p;
        clone.o = o;
        clone.i = i;
        clone.j = j;
        clone.h = h;
        clone.b_3 = b_3;
        clone.u = u;
        return clone;
    }
}
