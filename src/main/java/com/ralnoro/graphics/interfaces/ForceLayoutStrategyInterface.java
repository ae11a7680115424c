/*
 * Extends the base strategy with whole-number settings for a force layout: a gravitational pull
 * given as x and y with its mass, an electric charge, and a spring length and constant.
 */
package com.ralnoro.graphics.interfaces;

/** A spring and charge layout. */
public interface ForceLayoutStrategyInterface extends LayoutStrategyInterface {

    void setGravitationalForce(int x, int y);

    int getGravitationalForceX();

    int getGravitationalForceY();

    void setGravitationalMass(int mass);

    int getGravitationalMass();

    void setElectricCharge(int charge);

    int getElectricCharge();

    void setSpringLength(int length);

    int getSpringLength();

    void setSpringConstant(int k);

    int getSpringConstant();
}
