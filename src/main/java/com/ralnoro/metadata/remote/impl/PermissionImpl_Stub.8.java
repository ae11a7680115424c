package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectBase;
import com.ralnoro.metadata.remote.MdObjectBaseUtil;
import com.ralnoro.metadata.remote.MdObjectBaseXML;
import com.ralnoro.metadata.remote.Permission;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TSNamespace;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;

/**
 * RMI stub for permission metadata: each method forwards its call, with the method's hash,
 * through the remote reference.
 */
final public class PermissionImpl_Stub
    extends RemoteStub
    implements Permission, PrimaryType, Root, CMetadata, MdObjectBaseXML, MdObjectBaseUtil, MdObjectBase
{
    /**
     * Each static Method field stands for one method of the remote interface, and the numeric
     * suffix only keeps overloads apart. For example, setReferencedObjects_204 takes just the list
     * and _205 also takes a state. ref.invoke reads a field's parameter types to marshal the
     * arguments, so the field must be set before its method is called.
     */
    private static Method  $method_setPublicType_202;
    private static Method  $method_setPublicTypeState_203;
    private static Method  $method_setReferencedObjects_204;
    private static Method  $method_setReferencedObjects_205;
    private static Method  $method_setResponsibleParties_206;
    private static Method  $method_setResponsibleParties_207;
    private static Method  $method_setSourceTransformations_208;
    private static Method  $method_setSourceTransformations_209;
    private static Method  $method_setSpecSourceTransformations_210;
    private static Method  $method_setSpecSourceTransformations_211;
    private static Method  $method_setSpecTargetTransformations_212;
    private static Method  $method_setSpecTargetTransformations_213;
    private static Method  $method_setState_214;
    private static Method  $method_setTSObjectNamespace_215;
    private static Method  $method_setTSObjectNamespaces_216;
    private static Method  $method_setTSObjectNamespaces_217;
    private static Method  $method_setTargetTransformations_218;
    private static Method  $method_setTargetTransformations_219;
    private static Method  $method_setTimestamps_220;
    private static Method  $method_setTimestamps_221;
    private static Method  $method_setTrees_222;
    private static Method  $method_setTrees_223;

    private static Method  $method_setType_224;
    private static Method  $method_setType_225;
    private static Method  $method_setTypeState_226;

    private static Method  $method_setUsageVersion_227;
    private static Method  $method_setUsageVersion_228;

    private static Method  $method_setUsageVersion_229;
    private static Method  $method_setUsageVersion_230;

    private static Method  $method_setUsageVersionState_231;

    private static Method  $method_setUsedByPrototypes_232;
    private static Method  $method_setUsedByPrototypes_233;

    private static Method  $method_setUsingPrototype_234;

    private static Method  $method_setUsingPrototypes_235;
    private static Method  $method_setUsingPrototypes_236;

    private static Method  $method_setVariables_237;
    private static Method  $method_setVariables_238;

    private static Method  $method_touch_239;

    private static Method  $method_updateAssnsIds_240;

    private static Method  $method_updateMetadataAll_241;


    public void setPublicType(String publicType, int state )
        throws RemoteException
    {
        try {
            // The long constant is the RMI method hash for setPublicType(String, int), taken from
            // the first 64 bits of a SHA digest of the method's name and descriptor. The server
            // uses this number, not the Method object, to choose what to run. If the signature
            // changes and the constant does not, the call goes to the wrong method or fails on the
            // server.
            ref.invoke( this, $method_setPublicType_202, new Object[] { publicType, new Integer( state ) }, 8591830711516898293L );
        }
        catch( RuntimeException ex ) {
            // Unchecked exceptions are rethrown as they are, so the caller sees their own type
            // rather than an UnexpectedException. This covers those raised by the reference and
            // those that ref.invoke passes back from the server.
            throw ex;
        }
        catch( RemoteException ex ) {
            // RemoteException is declared, so it passes through untouched. Placing it ahead of the
            // Exception catch keeps a network or marshalling failure from being reported as an
            // undeclared checked exception.
            throw ex;
        }
        catch( Exception ex ) {
            // This method's throws clause allows no other checked exception, so anything else is
            // wrapped in UnexpectedException, itself a RemoteException, and the cause is kept.
            // This catch must stay last, since an earlier catch of Exception would make the ones
            // below it unreachable.
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setPublicTypeState(int state )
        throws RemoteException
    {
        try {
            // The int is boxed because invoke takes an Object array. The Method's parameter type
            // tells the reference to write it as a primitive int, so the server receives an int,
            // not an Integer.
            ref.invoke( this, $method_setPublicTypeState_203, new Object[] { new Integer( state ) }, -3936369426376379119L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setReferencedObjects(AssociationList referencedObjects )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setReferencedObjects_204, new Object[] { referencedObjects }, 1365320422145750097L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setReferencedObjects(AssociationList referencedObjects, int state )
        throws RemoteException
    {
        try {
            // The overloads that take a trailing int send the value and the state together in one
            // remote call. The array must list them in parameter order, list first and then state,
            // because the server matches arguments by position.
            ref.invoke( this, $method_setReferencedObjects_205, new Object[] { referencedObjects, new Integer( state ) }, -3157843014024279447L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setResponsibleParties(AssociationList responsibleParties )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setResponsibleParties_206, new Object[] { responsibleParties }, -1045810290643322666L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setResponsibleParties(AssociationList responsibleParties, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setResponsibleParties_207, new Object[] { responsibleParties, new Integer( state ) }, 9035846946255819516L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setSourceTransformations(AssociationList sourceTransformations )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSourceTransformations_208, new Object[] { sourceTransformations }, 6678260261702054204L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setSourceTransformations(AssociationList sourceTransformations, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSourceTransformations_209, new Object[] { sourceTransformations, new Integer( state ) }, -952189836805096034L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setSpecSourceTransformations(AssociationList specSourceTransformations )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSpecSourceTransformations_210, new Object[] { specSourceTransformations }, -5666331681555113333L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setSpecSourceTransformations(AssociationList specSourceTransformations, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSpecSourceTransformations_211, new Object[] { specSourceTransformations, new Integer( state ) }, -8315662168600892657L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setSpecTargetTransformations(AssociationList specTargetTransformations )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSpecTargetTransformations_212, new Object[] { specTargetTransformations }, 4476375695073797811L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setSpecTargetTransformations(AssociationList specTargetTransformations, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setSpecTargetTransformations_213, new Object[] { specTargetTransformations, new Integer( state ) }, -6294259516474879343L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setState(int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setState_214, new Object[] { new Integer( state ) }, -2106430383632207935L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTSObjectNamespace(TSNamespace tsObjectNamespace )
        throws RemoteException
    {
        try {
            // The single namespace here and the AssociationList form below are separate remote
            // methods with separate hashes, not overloads of one call.
            ref.invoke( this, $method_setTSObjectNamespace_215, new Object[] { tsObjectNamespace }, -6511875475371025320L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTSObjectNamespaces(AssociationList tsObjectNamespaces )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTSObjectNamespaces_216, new Object[] { tsObjectNamespaces }, 5048170859008663115L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTSObjectNamespaces(AssociationList tsObjectNamespaces, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTSObjectNamespaces_217, new Object[] { tsObjectNamespaces, new Integer( state ) }, -1707760297025154671L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTargetTransformations(AssociationList targetTransformations )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTargetTransformations_218, new Object[] { targetTransformations }, 6281398197124577404L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTargetTransformations(AssociationList targetTransformations, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTargetTransformations_219, new Object[] { targetTransformations, new Integer( state ) }, 283981762168427885L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTimestamps(AssociationList timestamps )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTimestamps_220, new Object[] { timestamps }, -4783961530936565030L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTimestamps(AssociationList timestamps, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTimestamps_221, new Object[] { timestamps, new Integer( state ) }, -8316540833698801884L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTrees(AssociationList trees )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTrees_222, new Object[] { trees }, -8085930242032660668L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTrees(AssociationList trees, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setTrees_223, new Object[] { trees, new Integer( state ) }, 4783760458951137998L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setType(String type )
        throws RemoteException
    {
        try {
            // This single-argument form and setType(String, int) below share a name but have
            // different hashes. Each hash must stay with the signature it was computed from.
            ref.invoke( this, $method_setType_224, new Object[] { type }, -7420919874034755300L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setType(String type, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setType_225, new Object[] { type, new Integer( state ) }, 4349853696554490758L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setTypeState(int state )
        throws RemoteException
    {
        try {
            // The int-only State setters carry no value, only the state, and have their own hash,
            // distinct from the value setter with the same state argument.
            ref.invoke( this, $method_setTypeState_226, new Object[] { new Integer( state ) }, -4560458868323591848L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsageVersion(double usageVersion )
        throws RemoteException
    {
        try {
            // setUsageVersion has four overloads: double, double with state, String, and String
            // with state. Each has its own Method field and hash. The double and String forms
            // differ only in argument type, so a body copied from one overload to another still
            // compiles but reaches the wrong remote method.
            ref.invoke( this, $method_setUsageVersion_227, new Object[] { new Double( usageVersion ) }, -9082102959162874544L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsageVersion(double usageVersion, int state )
        throws RemoteException
    {
        try {
            // The double and the int are each boxed in parameter order. The reference writes them
            // back as primitives because of the Method's declared types, so a mismatch between
            // this array and the Method field would fail during marshalling.
            ref.invoke( this, $method_setUsageVersion_228, new Object[] { new Double( usageVersion ), new Integer( state ) }, -5043798875789585364L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsageVersion(String usageVersion )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsageVersion_229, new Object[] { usageVersion }, 6522391620668245443L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsageVersion(String usageVersion, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsageVersion_230, new Object[] { usageVersion, new Integer( state ) }, -8691607844179409681L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsageVersionState(int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsageVersionState_231, new Object[] { new Integer( state ) }, 6056920294497151972L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsedByPrototypes(AssociationList usedByPrototypes )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsedByPrototypes_232, new Object[] { usedByPrototypes }, -2175612393905768146L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsedByPrototypes(AssociationList usedByPrototypes, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsedByPrototypes_233, new Object[] { usedByPrototypes, new Integer( state ) }, -8234251408772332818L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsingPrototype(Root usingPrototype )
        throws RemoteException
    {
        try {
            // usingPrototype is typed as Root, an interface this stub itself implements. When the
            // argument is another stub, RMI sends it as a reference to the same remote object, not
            // as a copy of its state.
            ref.invoke( this, $method_setUsingPrototype_234, new Object[] { usingPrototype }, 1591244533649344368L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsingPrototypes(AssociationList usingPrototypes )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsingPrototypes_235, new Object[] { usingPrototypes }, 2620954430766231605L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setUsingPrototypes(AssociationList usingPrototypes, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setUsingPrototypes_236, new Object[] { usingPrototypes, new Integer( state ) }, -2941154223177557309L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setVariables(AssociationList variables )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setVariables_237, new Object[] { variables }, 7856471791950766081L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void setVariables(AssociationList variables, int state )
        throws RemoteException
    {
        try {
            ref.invoke( this, $method_setVariables_238, new Object[] { variables, new Integer( state ) }, 8289436639417688686L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void touch()
        throws RemoteException
    {
        try {
            // A method with no parameters passes null instead of an argument array. Nothing is
            // marshalled from it because the Method declares no parameter types.
            ref.invoke( this, $method_touch_239, null, 4893357934183611758L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void updateAssnsIds(String oldId, String newId )
        throws RemoteException
    {
        try {
            // The two Strings are sent by position, oldId first. Swapping them would still compile
            // and marshal, but the server method would receive the values exchanged.
            ref.invoke( this, $method_updateAssnsIds_240, new Object[] { oldId, newId }, -8346207150197553099L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

    
    public void updateMetadataAll()
        throws MdException, RemoteException
    {
        try {
            // Same as touch: no arguments, so null is passed for the array. The hash identifies
            // updateMetadataAll with its empty parameter list.
            ref.invoke( this, $method_updateMetadataAll_241, null, -1876142820724600706L );
        }
        catch( RuntimeException ex ) {
            throw ex;
        }
        catch( RemoteException ex ) {
            throw ex;
        }
        catch( MdException ex ) {
            // MdException is caught after RuntimeException and RemoteException, and Java rejects a
            // catch for a subclass placed after its superclass. Because this compiles, MdException
            // extends neither of them. It is rethrown unchanged because updateMetadataAll declares
            // it. It must stay above the Exception catch, or it would be wrapped.
            throw ex;
        }
        catch( Exception ex ) {
            throw new UnexpectedException( "undeclared checked exception", ex );
        }
    }

}
