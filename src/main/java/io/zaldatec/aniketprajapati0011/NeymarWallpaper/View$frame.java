/*
 * Routes calls on numbered procedures to the View form that owns them. Each procedure carries a
 * selector number. For that selector, a matchN method checks the N arguments, stores them in the
 * CallContext and returns 0. The applyN method with the same selector then casts the arguments and
 * calls the matching View method or a static View.lambda helper. Selectors are grouped by argument
 * count, so each selector sits under the arity its target takes, and unlisted selectors fall
 * through to the ModuleBody implementation.
 */
package io.zaldatec.aniketprajapati0011.NeymarWallpaper;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Extends ModuleBody so that ModuleMethod objects with the selectors listed below run through
 * these overrides; every other selector reaches the super implementation.
 */
public class View$frame extends ModuleBody {

   /**
    * The form instance that every non-static case calls into. It must be assigned before any
    * instance-method selector is applied, because the cases dereference it without a null check;
    * the static View.lambda cases in apply0 never read it.
    */
   View $main
   ;

  /**
   * Runs the one-argument procedure chosen by proc.selector. This signature declares no checked
   * exceptions, so the whole switch is wrapped and any Throwable from a target, including a
   * WrongType raised here, leaves through sneakyThrow unchanged.
   */
  public Object apply1 (ModuleMethod proc, Object arg1) {
    try {
    switch (proc.selector)
      {
      case 1:
        // arg1 is passed uncast, so any object, including null, reaches getSimpleName.
        return $main .getSimpleName (arg1);
      case 2:
        // Targets with no result return Values.empty so that every call still yields an object.
        $main .androidLogForm (arg1); return Values.empty;
      case 4:
        {
          Symbol symbol;
          // The cast sits in its own try so that a mismatched argument becomes a WrongType naming
          // lookup-in-form-environment and argument position 1, rather than a bare
          // ClassCastException. For example, passing a String here reports argument 1 of that
          // procedure.
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return $main .lookupInFormEnvironment (symbol);
        }
      case 6:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
          }
          // The primitive result is boxed to the shared Boolean.TRUE or Boolean.FALSE constants so
          // the caller receives an Object.
          return
            $main .isBoundInFormEnvironment (symbol)
            ? Boolean.TRUE : Boolean.FALSE;
        }
      case 11:
        $main .addToFormDoAfterCreation (arg1);
        return Values.empty;
      case 12:
        $main .sendError (arg1); return Values.empty;
      case 13:
        $main .processException (arg1); return Values.empty;
      // The spreadsheet handler's return value is passed back as the call's result, unlike the
      // void cases above.
      case 78:
        return $main .Spreadsheet1$RowUpdated (arg1);
      // Unlisted selectors defer to the base class, including ones handled here under another
      // arity, such as 3 or 71.
      default:
        return super.apply1 (proc, arg1);
      }
    } catch (Throwable thrown) {
      // The throw keyword only satisfies the compiler's flow analysis; sneakyThrow throws itself
      // and never returns.
      throw sneakyThrow (thrown);
    }
  }

  /**
   * Checks one argument for the selector. On success it stores the argument in ctx.value1, records
   * proc, sets pc to 1 (the number of stored values) and returns 0. Selectors without a type
   * requirement accept any object, including null.
   */
  public int match1 (ModuleMethod proc, Object arg1, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 1:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 2:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 4:
        // A non-Symbol argument is rejected with a negative code before anything is written, so a
        // failed match leaves ctx untouched.
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 6:
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 11:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 12:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 13:
        // Only a View instance passes this check; any other value gets the same negative code as
        // the Symbol checks.
        if (! (arg1 instanceof View))
          return -786431;
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      case 78:
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      default:
        return super.match1 (proc, arg1, ctx);
      }
  }

  /**
   * Two-argument form of the dispatch. Selector 4 also appears in apply1: here the second argument
   * is forwarded to the two-argument lookupInFormEnvironment overload.
   */
  public Object apply2 (ModuleMethod proc, Object arg1, Object arg2) {
    try {
    switch (proc.selector)
      {
      case 3:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }
          // The environment update produces no value for the caller, so Values.empty is returned;
          // the same holds for cases 7, 8 and 10.
          $main .addToFormEnvironment (symbol, arg2); return Values.empty;
        }
      case 4:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return $main .lookupInFormEnvironment (symbol, arg2);
        }
      case 7:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }
          $main .addToGlobalVarEnvironment (symbol, arg2); return Values.empty;
        }
      case 8:
        $main .addToEvents (arg1, arg2);
        return Values.empty;
      case 10:
        $main .addToGlobalVars (arg1, arg2);
        return Values.empty;
      case 16:
        // lookupHandler's result is returned as is, uncast and unchecked.
        return $main .lookupHandler (arg1, arg2);
      default:
        return super.apply2 (proc, arg1, arg2);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow (thrown);
    }
  }

  /**
   * Follows the match1 pattern, but stores two values and sets pc to 2. Only selectors 3, 4 and 7
   * check a type, and only for arg1, so arg2 is accepted whatever it is.
   */
  public int match2 (ModuleMethod proc, Object arg1, Object arg2,
		     CallContext ctx)
  {
    switch (proc.selector)
      {
      case 3:
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 4:
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 7:
        if (! (arg1 instanceof Symbol))
          return -786431;
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 8:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 10:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      case 16:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      default:
        return super.match2 (proc, arg1, arg2, ctx);
      }
  }

  /**
   * Four-argument dispatch. Case 14 casts each argument in a separate try, so a WrongType under
   * the name dispatchEvent reports exactly which position, 1 to 4, failed.
   */
  public Object apply4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
    try {
    switch (proc.selector)
      {
      case 9:
        $main .addToComponents (arg1, arg2, arg3, arg4); return Values.empty;
      case 14:
        {
          Component component;
          try {
            component = (Component) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try {
            componentName = (String) arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try {
            eventName = (String) arg3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }
          // The boolean outcome of dispatchEvent is boxed to the shared Boolean constants.
          return
            $main .dispatchEvent (component, componentName, eventName, args)
            ? Boolean.TRUE : Boolean.FALSE;
        }
      case 15:
        {
          Component component;
          try {
            component = (Component) arg1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
          }
          String eventName;
          try {
            eventName = (String) arg2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
          }
          // arg3 is skipped here because it is not cast; it is turned into a flag in the call
          // below.
          Object[] args;
          try {
            args = (Object[]) arg4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
          }
          // arg3 becomes a boolean by identity against Boolean.FALSE. Boolean.FALSE gives false,
          // while Boolean.TRUE, null or any other object gives true.
          $main .dispatchGenericEvent (component, eventName, arg3 != Boolean.FALSE, args); return Values.empty;
        }
      case 77:
        return $main .Spreadsheet1$GotCell (arg1, arg2, arg3, arg4);
      default:
        return super.apply4 (proc, arg1, arg2, arg3, arg4);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow (thrown);
    }
  }

  /**
   * Checked arguments are tested in order, and each is stored before the next test. A failure at a
   * later position therefore leaves the earlier values in ctx. The returned code rises by one per
   * position: -786431 for the first argument, -786430 for the second, -786429 for the third and
   * -786428 for the fourth.
   */
  public int match4 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 9:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      case 14:
        if (! (arg1 instanceof View))
          return -786431;
        ctx.value1 = arg1;
        if (! (arg2 instanceof Component))
          return -786430;
        ctx.value2 = arg2;
        if (! (arg3 instanceof String))
          return -786429;
        ctx.value3 = arg3;
        if (! (arg4 instanceof String))
          return -786428;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      case 15:
        if (! (arg1 instanceof View))
          return -786431;
        ctx.value1 = arg1;
        if (! (arg2 instanceof Component))
          return -786430;
        ctx.value2 = arg2;
        if (! (arg3 instanceof String))
          return -786429;
        ctx.value3 = arg3;
        // This condition is always true, so arg4 is stored whatever it is.
        if (! (true))
          return -786428;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      // Selector 77 applies no type checks, so any four values, including nulls, match.
      case 77:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      default:
        return super.match4 (proc, arg1, arg2, arg3, arg4, ctx);
      }
  }

  /**
   * Zero-argument dispatch. Most selectors call a static View.lambda helper that needs no
   * instance. The selectors naming a form event, and 18 for $define, go through $main instead.
   * This method declares throws Throwable, so unlike apply1, apply2 and apply4 it lets exceptions
   * propagate without the sneakyThrow wrapper.
   */
  public Object apply0 (ModuleMethod proc) throws Throwable
  {
    switch (proc.selector)
      {
      case 17:
        return View.lambda2();
      case 18:
        // $define returns nothing, so the case supplies Values.empty itself.
        $main .$define (); return Values.empty;
      case 19:
        return View.lambda3();
      case 20:
        return View.lambda4();
      case 21:
        return View.lambda5();
      case 22:
        return View.lambda6();
      case 23:
        // Event handlers on $main return their own result object, which is handed back directly.
        return $main .View$Initialize ();
      case 24:
        return View.lambda7();
      case 25:
        return View.lambda8();
      case 26:
        return View.lambda9();
      case 27:
        return View.lambda10();
      case 28:
        return View.lambda11();
      case 29:
        return View.lambda12();
      case 30:
        return View.lambda13();
      case 31:
        return View.lambda14();
      case 32:
        return View.lambda15();
      case 33:
        return View.lambda16();
      case 34:
        return $main .Button4$Click ();
      case 35:
        return View.lambda17();
      case 36:
        return View.lambda18();
      case 37:
        return View.lambda19();
      case 38:
        return View.lambda20();
      case 39:
        return View.lambda21();
      case 40:
        return View.lambda22();
      case 41:
        return View.lambda23();
      case 42:
        return View.lambda24();
      case 43:
        return View.lambda25();
      case 44:
        return View.lambda26();
      case 45:
        return View.lambda27();
      case 46:
        return View.lambda28();
      case 47:
        return View.lambda29();
      case 48:
        return View.lambda30();
      case 49:
        return $main .Button2$Click ();
      case 50:
        return View.lambda31();
      case 51:
        return View.lambda32();
      case 52:
        return View.lambda33();
      case 53:
        return View.lambda34();
      case 54:
        return $main .Button3$Click ();
      case 55:
        return View.lambda35();
      case 56:
        return View.lambda36();
      case 57:
        return View.lambda37();
      case 58:
        return View.lambda38();
      case 59:
        return $main .Button1$Click ();
      case 60:
        return View.lambda39();
      case 61:
        return View.lambda40();
      case 62:
        return View.lambda41();
      case 63:
        return View.lambda42();
      case 64:
        return View.lambda43();
      case 65:
        return View.lambda44();
      case 66:
        return $main .AdMob_Banner1$AdLoaded ();
      case 67:
        return View.lambda45();
      case 68:
        return View.lambda46();
      case 69:
        return View.lambda47();
      case 70:
        return View.lambda48();
      case 72:
        return View.lambda49();
      case 73:
        return View.lambda50();
      case 74:
        return $main .Clock1$Timer ();
      case 75:
        return View.lambda51();
      case 76:
        return View.lambda52();
      case 79:
        return View.lambda53();
      case 80:
        return View.lambda54();
      case 81:
        return $main .Facebook_Interstitial1$AdLoaded ();
      default:
        return super.apply0 (proc);
      }
  }

  /**
   * There are no arguments to check or store, so every listed selector succeeds unconditionally
   * with pc set to 0. The listed selectors are exactly the set that apply0 handles, so a
   * successful match always has a case to run.
   */
  public int match0 (ModuleMethod proc, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 17:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 18:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 19:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 20:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 21:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 22:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 23:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 24:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 25:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 26:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 27:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 28:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 29:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 30:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 31:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 32:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 33:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 34:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 35:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 36:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 37:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 38:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 39:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 40:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 41:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 42:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 43:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 44:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 45:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 46:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 47:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 48:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 49:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 50:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 51:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 52:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 53:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 54:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 55:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 56:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 57:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 58:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 59:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 60:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 61:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 62:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 63:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 64:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 65:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 66:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 67:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 68:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 69:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 70:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 72:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 73:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 74:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 75:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 76:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 79:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 80:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      case 81:
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      default:
        return super.match0 (proc, ctx);
      }
  }

  /**
   * Only selector 71 takes three arguments here; they are passed uncast to
   * Download2$DownloadComplete and its result is returned. Like apply0, this method declares
   * throws Throwable and so needs no rethrow wrapper.
   */
  public Object apply3 (ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable
  {
    switch (proc.selector)
      {
      case 71:
        return $main .Download2$DownloadComplete (arg1, arg2, arg3);
      default:
        return super.apply3 (proc, arg1, arg2, arg3);
      }
  }

  /**
   * Accepts any three values for selector 71 with no type checks, storing them in value1 to value3
   * and setting pc to 3.
   */
  public int match3 (ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx)
  {
    switch (proc.selector)
      {
      case 71:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.proc = proc;
        ctx.pc = 3;
        return 0;
      default:
        return super.match3 (proc, arg1, arg2, arg3, ctx);
      }
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T
  {
    // The cast to the type variable T is unchecked and erased, so nothing is checked at runtime
    // and a checked exception can escape a method that does not declare it. The RuntimeException
    // return type lets callers write throw sneakyThrow(...) so the compiler treats the branch as
    // ending.
    throw (T) thrown;
  }
}
