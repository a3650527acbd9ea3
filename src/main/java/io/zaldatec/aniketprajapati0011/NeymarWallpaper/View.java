/*
 * Builds the app's screen and routes its events. A form environment maps symbols to the screen
 * itself, to each created component and to each handler procedure. Separate lists queue events,
 * components, global variables and after-creation thunks. $define fills these from the two tables
 * through register, then creates the components, runs their init thunks, registers the events,
 * evaluates the globals and runs the after-creation thunks, in that order. Any Throwable stops the
 * sequence and is shown as a toast. Later events come back through dispatchEvent or
 * dispatchGenericEvent, which look up the ModuleMethod bound under "Component$Event" and apply it
 * through the shared frame.
 */
package io.zaldatec.aniketprajapati0011.NeymarWallpaper;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's screen View. Its procedures are applied through View$frame by selector. The first
 * commit holds neither the screen's designer values nor its blocks, so the thunks and handlers
 * below return Values.empty, except that each button's thunk shows its name.
 */
public class View extends Form {
  /** Event handlers: component, event, the handler's selector in View$frame and its argument count. */
  private static final Object[][] HANDLERS = {
      {"View", "Initialize", 23, 0},
      {"Button4", "Click", 34, 0},
      {"Button2", "Click", 49, 0},
      {"Button3", "Click", 54, 0},
      {"Button1", "Click", 59, 0},
      {"AdMob_Banner1", "AdLoaded", 66, 0},
      {"Download2", "DownloadComplete", 71, 3},
      {"Clock1", "Timer", 74, 0},
      {"Spreadsheet1", "GotCell", 77, 4},
      {"Spreadsheet1", "RowUpdated", 78, 1},
      {"Facebook_Interstitial1", "AdLoaded", 81, 0}};

  /** Components: type, name and the selector of the built app's init thunk, the second of its pair. */
  static final Object[][] COMPONENTS = {
      {"Button", "Button4", 33},
      {"Button", "Button2", 48},
      {"Button", "Button3", 53},
      {"Button", "Button1", 58},
      {"AdMob_Banner", "AdMob_Banner1", 65},
      {"Download", "Download2", 70},
      {"Clock", "Clock1", 73},
      {"Spreadsheet", "Spreadsheet1", 76},
      {"Facebook_Interstitial", "Facebook_Interstitial1", 80}};

  /**
   * Every ModuleMethod built in register points at this frame, and the constructor hands the frame
   * this screen as $main.
   */
  final View$frame frame = new View$frame();
  /**
   * Holds "View", each component name and each handler key such as "Button1$Click"; later
   * additions under the same symbol replace earlier ones.
   */
  private final HashMap<Symbol, Object> formEnvironment = new HashMap<Symbol, Object>();
  /**
   * Filled only in $define from globalVars; register queues no globals, so it stays empty unless
   * something else calls addToGlobalVars.
   */
  private final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<Symbol, Object>();
  /**
   * Pairs of component and event symbols, appended without checking for duplicates.
   */
  private final List<Object[]> events = new ArrayList<Object[]>();
  /**
   * Quadruples of container, type, name and init thunk; $define creates all of them before running
   * any thunk.
   */
  private final List<Object[]> components = new ArrayList<Object[]>();
  private final List<Object[]> globalVars = new ArrayList<Object[]>();
  /**
   * Thunks run last in $define, after globals are bound.
   */
  private final List<Object> formDoAfterCreation = new ArrayList<Object>();

  public View() {
    frame.$main = this;
  }

  /**
   * Gives the class's simple name, so a Button component yields "Button" and dispatchGenericEvent
   * looks for "any$Button".
   */
  public Object getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    Log.i("View", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    formEnvironment.put(name, object);
  }

  /**
   * An unbound name yields Boolean.FALSE, not null, so dispatchEvent's identity check and apply's
   * instanceof check both fail for it.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // containsKey is tested first, so a name bound to null returns null rather than the default.
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object varName, Object valueThunk) {
    globalVars.add(new Object[] {varName, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error) {
    Log.e("View", String.valueOf(error));
  }

  public void processException(Object exception) {
    // A Throwable shows its message, which may be null and then reads "null"; any other object
    // shows its own string, e.g. IllegalStateException("no wallpaper to set") toasts exactly that
    // text.
    Object message = exception instanceof Throwable ? ((Throwable) exception).getMessage() : exception;
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  /** Registers what the screen holds, as its module body does when the screen is created. */
  private void register() {
    // Bound first so that $define finds the screen as the container for every component.
    addToFormEnvironment(Symbol.valueOf("View"), this);
    for (Object[] handler : HANDLERS) {
      // Builds the key lookupHandler uses later, e.g. "Download2" and "DownloadComplete" give
      // "Download2$DownloadComplete".
      String name = handler[0] + "$" + handler[1];
      // The argument count comes from the table, so Download2$DownloadComplete is built to take 3
      // arguments and Spreadsheet1$GotCell 4.
      addToFormEnvironment(Symbol.valueOf(name),
          new ModuleMethod(frame, (Integer) handler[2], Symbol.valueOf(name), (Integer) handler[3]));
      addToEvents(Symbol.valueOf((String) handler[0]), Symbol.valueOf((String) handler[1]));
    }
    for (Object[] component : COMPONENTS) {
      // Every component gets the screen as container and a zero-argument init thunk.
      addToComponents(Symbol.valueOf("View"), Symbol.valueOf((String) component[0]), Symbol.valueOf((String) component[1]),
          new ModuleMethod(frame, (Integer) component[2], Symbol.valueOf("lambda"), 0));
    }
    // A single zero-argument thunk, selector 22, queued to run after everything else.
    addToFormDoAfterCreation(new ModuleMethod(frame, 22, Symbol.valueOf("lambda6"), 0));
  }

  public void $define() {
    try {
      register();
      for (Object[] component : components) {
        // If the container name were unbound, the lookup would return Boolean.FALSE and the cast
        // would throw, ending $define at the catch.
        ComponentContainer container = (ComponentContainer) lookupInFormEnvironment((Symbol) component[0]);
        // The type symbol names a runtime class, e.g. "Button" loads
        // com.google.appinventor.components.runtime.Button, which needs a constructor taking a
        // ComponentContainer.
        Object created = Class.forName("com.google.appinventor.components.runtime." + component[1])
            .getConstructor(ComponentContainer.class).newInstance(container);
        addToFormEnvironment((Symbol) component[2], created);
      }
      // A second pass, so an init thunk can reach any component, including ones listed after its
      // own.
      for (Object[] component : components) {
        if (component[3] instanceof ModuleMethod)
          ((ModuleMethod) component[3]).apply0();
      }
      // Registered only after every component exists, so delegation never names an unbound
      // component.
      for (Object[] event : events) {
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      for (Object[] globalVar : globalVars) {
        addToGlobalVarEnvironment((Symbol) globalVar[0], ((ModuleMethod) globalVar[1]).apply0());
      }
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod) thunk).apply0();
      }
    } catch (Throwable error) {
      // A failure at any step skips all later steps; the user sees the toast.
      processException(error);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Returns the bound ModuleMethod or Boolean.FALSE.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public boolean dispatchEvent(Component component, String registeredName, String eventName, Object[] args) {
    Symbol name = Symbol.valueOf(registeredName);
    // The registered name must be bound to this exact component instance; otherwise the event is
    // reported as not handled.
    if (lookupInFormEnvironment(name) != component)
      return false;
    return apply(lookupHandler(registeredName, eventName), args);
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // The handler receives the component, then the flag, then the event's own arguments, e.g. two
    // event arguments make an array of 4.
    Object[] genericArgs = new Object[args.length + 2];
    genericArgs[0] = component;
    genericArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, genericArgs, 2, args.length);
    // The result is ignored; generic events report nothing back.
    apply(lookupHandler("any$" + getSimpleName(component), eventName), genericArgs);
  }

  /** Applies a bound handler to the event's arguments; false when none is bound or it fails. */
  private boolean apply(Object handler, Object[] args) {
    // Covers unbound handlers, whose lookup gives Boolean.FALSE, so, for example, a LongClick with
    // no handler returns false.
    if (!(handler instanceof ModuleMethod))
      return false;
    try {
      ((ModuleMethod) handler).applyN(args);
      return true;
    } catch (Throwable error) {
      // A failing handler is shown to the user and counted as not handled.
      processException(error);
      return false;
    }
  }

  private static Object showName(String buttonName) {
    // Requires the active form to be a View that already binds buttonName to a Button; otherwise a
    // cast fails. Button1 then shows "Button1".
    View screen = (View) Form.getActiveForm();
    ((Button) screen.lookupInFormEnvironment(Symbol.valueOf(buttonName))).Text(buttonName);
    return Values.empty;
  }

  /**
   * Handlers are public and not final, so a subclass such as ViewTest's Probe can override them
   * while the frame still reaches them.
   */
  public Object View$Initialize() {
    return Values.empty;
  }

  public Object Button1$Click() {
    return Values.empty;
  }

  public Object Button2$Click() {
    return Values.empty;
  }

  public Object Button3$Click() {
    return Values.empty;
  }

  public Object Button4$Click() {
    return Values.empty;
  }

  public Object AdMob_Banner1$AdLoaded() {
    return Values.empty;
  }

  public Object Download2$DownloadComplete(Object arg1, Object arg2, Object arg3) {
    return Values.empty;
  }

  public Object Clock1$Timer() {
    return Values.empty;
  }

  public Object Spreadsheet1$GotCell(Object arg1, Object arg2, Object arg3, Object arg4) {
    return Values.empty;
  }

  public Object Spreadsheet1$RowUpdated(Object arg1) {
    return Values.empty;
  }

  public Object Facebook_Interstitial1$AdLoaded() {
    return Values.empty;
  }

  static Object lambda2() {
    return Values.empty;
  }

  static Object lambda3() {
    return Values.empty;
  }

  static Object lambda4() {
    return Values.empty;
  }

  static Object lambda5() {
    return Values.empty;
  }

  static Object lambda6() {
    return Values.empty;
  }

  static Object lambda7() {
    return Values.empty;
  }

  static Object lambda8() {
    return Values.empty;
  }

  static Object lambda9() {
    return Values.empty;
  }

  static Object lambda10() {
    return Values.empty;
  }

  static Object lambda11() {
    return Values.empty;
  }

  static Object lambda12() {
    return Values.empty;
  }

  static Object lambda13() {
    return Values.empty;
  }

  static Object lambda14() {
    return Values.empty;
  }

  static Object lambda15() {
    return Values.empty;
  }

  /**
   * Needs Button4 bound before it runs, which holds only once $define's creation pass has
   * finished.
   */
  static Object lambda16() {
    return showName("Button4");
  }

  static Object lambda17() {
    return Values.empty;
  }

  static Object lambda18() {
    return Values.empty;
  }

  static Object lambda19() {
    return Values.empty;
  }

  static Object lambda20() {
    return Values.empty;
  }

  static Object lambda21() {
    return Values.empty;
  }

  static Object lambda22() {
    return Values.empty;
  }

  static Object lambda23() {
    return Values.empty;
  }

  static Object lambda24() {
    return Values.empty;
  }

  static Object lambda25() {
    return Values.empty;
  }

  static Object lambda26() {
    return Values.empty;
  }

  static Object lambda27() {
    return Values.empty;
  }

  static Object lambda28() {
    return Values.empty;
  }

  static Object lambda29() {
    return Values.empty;
  }

  static Object lambda30() {
    return showName("Button2");
  }

  static Object lambda31() {
    return Values.empty;
  }

  static Object lambda32() {
    return Values.empty;
  }

  static Object lambda33() {
    return Values.empty;
  }

  static Object lambda34() {
    return showName("Button3");
  }

  static Object lambda35() {
    return Values.empty;
  }

  static Object lambda36() {
    return Values.empty;
  }

  static Object lambda37() {
    return Values.empty;
  }

  static Object lambda38() {
    return showName("Button1");
  }

  static Object lambda39() {
    return Values.empty;
  }

  static Object lambda40() {
    return Values.empty;
  }

  static Object lambda41() {
    return Values.empty;
  }

  static Object lambda42() {
    return Values.empty;
  }

  static Object lambda43() {
    return Values.empty;
  }

  static Object lambda44() {
    return Values.empty;
  }

  static Object lambda45() {
    return Values.empty;
  }

  static Object lambda46() {
    return Values.empty;
  }

  static Object lambda47() {
    return Values.empty;
  }

  static Object lambda48() {
    return Values.empty;
  }

  static Object lambda49() {
    return Values.empty;
  }

  static Object lambda50() {
    return Values.empty;
  }

  static Object lambda51() {
    return Values.empty;
  }

  static Object lambda52() {
    return Values.empty;
  }

  static Object lambda53() {
    return Values.empty;
  }

  static Object lambda54() {
    return Values.empty;
  }
}
