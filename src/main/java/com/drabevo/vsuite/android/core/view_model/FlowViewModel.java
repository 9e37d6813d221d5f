/*
 * Holds the flow being run and exposes its first step and that step's response; setFlow must come
 * first, and a flow with no steps makes getCurrentStep throw.
 */
package com.drabevo.vsuite.android.core.view_model;

import androidx.lifecycle.ViewModel;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Step;

import java.util.LinkedHashMap;

public class FlowViewModel extends ViewModel {

    private Flow flow;

    public void setFlow(Flow flow) { this.flow = flow; }

    public Step getCurrentStep() {
        return flow.getSteps().get(0);
    }

    /** The current step's response. */
    public LinkedHashMap<String, Object> getResponse() {
        return getCurrentStep().getResponse();
    }
}
