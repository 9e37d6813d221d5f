package com.drabevo.vsuite.flow.model.flow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A titled sequence of steps; parameters hold what the flow was built with (biller codes and the
 * like).
 */
public class Flow {

    private String title;
    private String image;
    private Map<String, Object> parameters = new LinkedHashMap<>();
    private List<Step> steps = new ArrayList<>();

    public Flow() {
    }

    public Flow(String title, String image) {
        this.title = title;
        this.image = image;
    }

    protected void parameter(String key, Object value) {
        parameters.put(key, value);
    }

    /**
     * Appends a step with the given field labels and returns it.
     */
    public Step step(String title, String... fields) {
        Step step = new Step(title, fields);
        steps.add(step);
        return step;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public Map<String, Object> getParameters() { return parameters; }
    public void setParameters(Map<String, Object> parameters) { this.parameters = parameters; }
    public List<Step> getSteps() { return steps; }
    public void setSteps(List<Step> steps) { this.steps = steps; }
}
