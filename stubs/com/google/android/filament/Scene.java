// Stand-in for Filament (not served): a scene; it only keeps what is put in it, nothing is drawn.
package com.google.android.filament;

import java.util.LinkedHashSet;
import java.util.Set;

public class Scene {
    private Skybox skybox;
    private IndirectLight indirectLight;
    private final Set<Integer> entities = new LinkedHashSet<>();

    public Skybox getSkybox() {
        return skybox;
    }

    public void setSkybox(Skybox skybox) {
        this.skybox = skybox;
    }

    public IndirectLight getIndirectLight() {
        return indirectLight;
    }

    public void setIndirectLight(IndirectLight indirectLight) {
        this.indirectLight = indirectLight;
    }

    public void addEntity(int entity) {
        entities.add(entity);
    }

    public void removeEntity(int entity) {
        entities.remove(entity);
    }

    public int getEntityCount() {
        return entities.size();
    }
}
