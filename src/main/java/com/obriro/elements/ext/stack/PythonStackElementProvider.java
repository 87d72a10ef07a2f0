/*
 * Builds the set of stack elements this provider hands to its callers, and only when the IntelliJ
 * plugin registered under the id PythonCore is present and enabled. getElements asks isEnabled
 * first. If the answer is no, it returns an empty set straight away. Otherwise it creates one
 * fresh instance of each listed element class and adds it to a new HashSet. No state is kept
 * between calls, so every call re-checks the plugin and builds new objects, and the caller owns
 * the returned set.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.ext.stack.allure.python.DescriptionFunctionDecorator;
import com.obriro.elements.ext.stack.allure.python.SeverityFunctionDecorator;
import com.obriro.elements.ext.stack.allure.python.TestCaseFunctionDecorator;
import com.obriro.elements.ext.stack.bottle.BottleDelete;
import com.obriro.elements.ext.stack.bottle.BottleGet;
import com.obriro.elements.ext.stack.bottle.BottleHookDecorator;
import com.obriro.elements.ext.stack.bottle.BottleInstall;
import com.obriro.elements.ext.stack.bottle.BottlePost;
import com.obriro.elements.ext.stack.bottle.BottlePut;
import com.obriro.elements.ext.stack.bottle.BottleRoute;
import com.obriro.elements.ext.stack.bottle.BottleRun;
import com.obriro.elements.ext.stack.bottle.BottleTemplate;
import com.obriro.elements.ext.stack.bottle.BottleTemplateFile;
import com.obriro.elements.ext.stack.config.PydanticSettings;
import com.obriro.elements.ext.stack.data.django.AutoField;
import com.obriro.elements.ext.stack.data.django.BigAutoField;
import com.obriro.elements.ext.stack.data.django.BigIntegerField;
import com.obriro.elements.ext.stack.data.django.BinaryDBField;
import com.obriro.elements.ext.stack.data.django.BooleanDBField;
import com.obriro.elements.ext.stack.data.django.CharDBField;
import com.obriro.elements.ext.stack.data.django.DataDjango;
import com.obriro.elements.ext.stack.data.django.DateDBField;
import com.obriro.elements.ext.stack.data.django.DateTimeField;
import com.obriro.elements.ext.stack.data.django.DecimalField;
import com.obriro.elements.ext.stack.data.django.DurationField;
import com.obriro.elements.ext.stack.data.django.EmailField;
import com.obriro.elements.ext.stack.data.django.FileField;
import com.obriro.elements.ext.stack.data.django.FilePathField;
import com.obriro.elements.ext.stack.data.django.FloatField;
import com.obriro.elements.ext.stack.data.django.ForeignKeyFieldResolver;
import com.obriro.elements.ext.stack.data.django.GenericIPAddressField;
import com.obriro.elements.ext.stack.data.django.ImageField;
import com.obriro.elements.ext.stack.data.django.IntegerDBField;
import com.obriro.elements.ext.stack.data.django.JSONField;
import com.obriro.elements.ext.stack.data.django.ManyToManResolver;
import com.obriro.elements.ext.stack.data.django.NullBooleanFieldDBField;
import com.obriro.elements.ext.stack.data.django.OneToOneField;
import com.obriro.elements.ext.stack.data.django.PositiveBigIntegerField;
import com.obriro.elements.ext.stack.data.django.PositiveIntegerField;
import com.obriro.elements.ext.stack.data.django.PositiveSmallIntegerField;
import com.obriro.elements.ext.stack.data.django.SlugField;
import com.obriro.elements.ext.stack.data.django.SmallAutoField;
import com.obriro.elements.ext.stack.data.django.SmallIntegerField;
import com.obriro.elements.ext.stack.data.django.TextField;
import com.obriro.elements.ext.stack.data.django.TimeField;
import com.obriro.elements.ext.stack.data.django.URLField;
import com.obriro.elements.ext.stack.data.django.UUIDField;
import com.obriro.elements.ext.stack.data.pydantic.ModelImplementation;
import com.obriro.elements.ext.stack.data.sqlalchemy.Column;
import com.obriro.elements.ext.stack.django.DjangoAuth;
import com.obriro.elements.ext.stack.django.DjangoFormView;
import com.obriro.elements.ext.stack.django.DjangoForms;
import com.obriro.elements.ext.stack.django.DjangoMigrations;
import com.obriro.elements.ext.stack.django.DjangoModel;
import com.obriro.elements.ext.stack.django.DjangoPathCall;
import com.obriro.elements.ext.stack.django.DjangoPathCallResolver;
import com.obriro.elements.ext.stack.django.DjangoRePath;
import com.obriro.elements.ext.stack.django.DjangoRePathCallResolver;
import com.obriro.elements.ext.stack.django.DjangoSettings;
import com.obriro.elements.ext.stack.django.DjangoSignal;
import com.obriro.elements.ext.stack.django.DjangoTemplate;
import com.obriro.elements.ext.stack.endpoint.PythonControllerFile;
import com.obriro.elements.ext.stack.endpoint.bottle.RouteDecorator;
import com.obriro.elements.ext.stack.endpoint.django.DjangoConfigStackElement;
import com.obriro.elements.ext.stack.endpoint.django.DjangoControllerResolver;
import com.obriro.elements.ext.stack.endpoint.django.DjangoViewResolver;
import com.obriro.elements.ext.stack.endpoint.django.PathCallResolver;
import com.obriro.elements.ext.stack.endpoint.django.RePathCallResolver;
import com.obriro.elements.ext.stack.endpoint.fastapi.DeleteDecorator;
import com.obriro.elements.ext.stack.endpoint.fastapi.EndPointFunction;
import com.obriro.elements.ext.stack.endpoint.fastapi.GetDecorator;
import com.obriro.elements.ext.stack.endpoint.fastapi.HeadDecorator;
import com.obriro.elements.ext.stack.endpoint.fastapi.PatchDecorator;
import com.obriro.elements.ext.stack.endpoint.fastapi.PostDecorator;
import com.obriro.elements.ext.stack.endpoint.fastapi.PutDecorator;
import com.obriro.elements.ext.stack.endpoint.fastapi.TraceDecorator;
import com.obriro.elements.ext.stack.endpoint.tornado.GetFunction;
import com.obriro.elements.ext.stack.endpoint.tornado.PostFunction;
import com.obriro.elements.ext.stack.endpoint.tornado.PutFunction;
import com.obriro.elements.ext.stack.endpoint.tornado.TornadoController;
import com.obriro.elements.ext.stack.endpoint.tornado.TornadoDelete;
import com.obriro.elements.ext.stack.entry.bottle.BottleApplication;
import com.obriro.elements.ext.stack.entry.tornado.TornadoApplication;
import com.obriro.elements.ext.stack.fastapi.FastApiApplication;
import com.obriro.elements.ext.stack.fastapi.FastApiMiddleware;
import com.obriro.elements.ext.stack.fastapi.FastApiOAuth;
import com.obriro.elements.ext.stack.fastapi.FastApiWebsocket;
import com.obriro.elements.ext.stack.fastapi.FastDelete;
import com.obriro.elements.ext.stack.fastapi.FastGet;
import com.obriro.elements.ext.stack.fastapi.FastHead;
import com.obriro.elements.ext.stack.fastapi.FastOptions;
import com.obriro.elements.ext.stack.fastapi.FastPatch;
import com.obriro.elements.ext.stack.fastapi.FastPost;
import com.obriro.elements.ext.stack.fastapi.FastPut;
import com.obriro.elements.ext.stack.fastapi.FastTrace;
import com.obriro.elements.ext.stack.fastapi.router.FastApiRouter;
import com.obriro.elements.ext.stack.flask.FlaskApplication;
import com.obriro.elements.ext.stack.flask.FlaskDelete;
import com.obriro.elements.ext.stack.flask.FlaskFASModel;
import com.obriro.elements.ext.stack.flask.FlaskGet;
import com.obriro.elements.ext.stack.flask.FlaskPatch;
import com.obriro.elements.ext.stack.flask.FlaskPost;
import com.obriro.elements.ext.stack.flask.FlaskPut;
import com.obriro.elements.ext.stack.flask.FlaskRoute;
import com.obriro.elements.ext.stack.flask.FormImplementation;
import com.obriro.elements.ext.stack.interaction.django.Forms;
import com.obriro.elements.ext.stack.pandas.DataFrameCall;
import com.obriro.elements.ext.stack.pandas.ReadCsvCall;
import com.obriro.elements.ext.stack.pandas.ReadExcelCall;
import com.obriro.elements.ext.stack.pandas.ReadHtmlCall;
import com.obriro.elements.ext.stack.pandas.ReadJsonCall;
import com.obriro.elements.ext.stack.pandas.ReadSqlCall;
import com.obriro.elements.ext.stack.pandas.SeriesCall;
import com.obriro.elements.ext.stack.pandas.ToCsvCall;
import com.obriro.elements.ext.stack.pandas.ToExcelCall;
import com.obriro.elements.ext.stack.pandas.ToJsonCall;
import com.obriro.elements.ext.stack.pandas.ToSqlCall;
import com.obriro.elements.ext.stack.pydantic.PydanticFiledValidator;
import com.obriro.elements.ext.stack.pydantic.PydanticModel;
import com.obriro.elements.ext.stack.pydantic.PydanticModelValidator;
import com.obriro.elements.ext.stack.pyramid.MakeServerCall;
import com.obriro.elements.ext.stack.pyramid.ViewConfig;
import com.obriro.elements.ext.stack.pyqt.QApplicationExec;
import com.obriro.elements.ext.stack.pyqt.Windget;
import com.obriro.elements.ext.stack.security.django.Auth;
import com.obriro.elements.ext.stack.sklearn.LoadIrisCall;
import com.obriro.elements.ext.stack.sklearn.OneVsRestClassifierAssignment;
import com.obriro.elements.ext.stack.sklearn.RBFSampler;
import com.obriro.elements.ext.stack.sklearn.Svc;
import com.obriro.elements.ext.stack.sqlalchemy.CreateEngine;
import com.obriro.elements.ext.stack.sqlalchemy.DeclarativeBase;
import com.obriro.elements.ext.stack.sqlalchemy.Mapper;
import com.obriro.elements.ext.stack.sqlalchemy.MetaData;
import com.obriro.elements.ext.stack.sqlalchemy.Sessionmaker;
import com.obriro.elements.ext.stack.sqlalchemy.Table;
import com.obriro.elements.ext.stack.testng.AllureTestCaseClassFunctionDecorators;
import com.obriro.elements.ext.stack.torch.BernoulliCall;
import com.obriro.elements.ext.stack.torch.CudaCall;
import com.obriro.elements.ext.stack.torch.EyeCall;
import com.obriro.elements.ext.stack.torch.FillCall;
import com.obriro.elements.ext.stack.torch.NormalCall;
import com.obriro.elements.ext.stack.torch.RandomCall;
import com.obriro.elements.ext.stack.torch.TensorCall;
import com.obriro.elements.ext.stack.torch.ToCall;
import com.obriro.elements.ext.stack.torch.UniformCall;
import com.obriro.elements.ext.stack.torch.ZeroCall;
import com.obriro.elements.ext.stack.torch.activation.ELU;
import com.obriro.elements.ext.stack.torch.activation.GELU;
import com.obriro.elements.ext.stack.torch.activation.LeakyReLU;
import com.obriro.elements.ext.stack.torch.activation.LogSoftmax;
import com.obriro.elements.ext.stack.torch.activation.ReLU;
import com.obriro.elements.ext.stack.torch.activation.SELU;
import com.obriro.elements.ext.stack.torch.activation.Sigmoid;
import com.obriro.elements.ext.stack.torch.activation.Softmax;
import com.obriro.elements.ext.stack.torch.activation.Tanh;
import com.obriro.elements.ext.stack.torch.dataset.AG_NEWS;
import com.obriro.elements.ext.stack.torch.dataset.CIFAR10;
import com.obriro.elements.ext.stack.torch.dataset.CIFAR100;
import com.obriro.elements.ext.stack.torch.dataset.CocoDetection;
import com.obriro.elements.ext.stack.torch.dataset.DataLoader;
import com.obriro.elements.ext.stack.torch.dataset.DataSet;
import com.obriro.elements.ext.stack.torch.dataset.FashionMNIST;
import com.obriro.elements.ext.stack.torch.dataset.IMDB;
import com.obriro.elements.ext.stack.torch.dataset.ImageNet;
import com.obriro.elements.ext.stack.torch.dataset.LIBRISPEECH;
import com.obriro.elements.ext.stack.torch.dataset.MNIST;
import com.obriro.elements.ext.stack.torch.dataset.VOCDetection;
import com.obriro.elements.ext.stack.torch.dataset.VOCSegmentation;
import com.obriro.elements.ext.stack.torch.dataset.WikiText2;
import com.obriro.elements.ext.stack.torch.dataset.YESNO;
import com.obriro.elements.ext.stack.torch.loss.BCELoss;
import com.obriro.elements.ext.stack.torch.loss.BCEWithLogitsLoss;
import com.obriro.elements.ext.stack.torch.loss.CTCLoss;
import com.obriro.elements.ext.stack.torch.loss.CosineEmbeddingLoss;
import com.obriro.elements.ext.stack.torch.loss.CrossEntropyLoss;
import com.obriro.elements.ext.stack.torch.loss.GaussianNLLLoss;
import com.obriro.elements.ext.stack.torch.loss.HingeEmbeddingLoss;
import com.obriro.elements.ext.stack.torch.loss.HuberLoss;
import com.obriro.elements.ext.stack.torch.loss.KLDivLoss;
import com.obriro.elements.ext.stack.torch.loss.L1Loss;
import com.obriro.elements.ext.stack.torch.loss.MSELoss;
import com.obriro.elements.ext.stack.torch.loss.MarginRankingLoss;
import com.obriro.elements.ext.stack.torch.loss.NLLLoss;
import com.obriro.elements.ext.stack.torch.loss.PoissonNLLLoss;
import com.obriro.elements.ext.stack.torch.loss.SmoothL1Loss;
import com.obriro.elements.ext.stack.torch.loss.TripletMarginLoss;
import com.obriro.elements.ext.stack.torch.net.AlexNet;
import com.obriro.elements.ext.stack.torch.net.DenseNet121;
import com.obriro.elements.ext.stack.torch.net.MobileNetV2;
import com.obriro.elements.ext.stack.torch.net.ModuleImplementation;
import com.obriro.elements.ext.stack.torch.net.ResNet101;
import com.obriro.elements.ext.stack.torch.net.ResNet18;
import com.obriro.elements.ext.stack.torch.net.ResNet50;
import com.obriro.elements.ext.stack.torch.net.VGG16;
import com.obriro.elements.ext.stack.torch.optimizator.ASGD;
import com.obriro.elements.ext.stack.torch.optimizator.Adadelta;
import com.obriro.elements.ext.stack.torch.optimizator.Adagrad;
import com.obriro.elements.ext.stack.torch.optimizator.Adam;
import com.obriro.elements.ext.stack.torch.optimizator.AdamW;
import com.obriro.elements.ext.stack.torch.optimizator.Adamax;
import com.obriro.elements.ext.stack.torch.optimizator.LBFGS;
import com.obriro.elements.ext.stack.torch.optimizator.NAdam;
import com.obriro.elements.ext.stack.torch.optimizator.RAdam;
import com.obriro.elements.ext.stack.torch.optimizator.RMSprop;
import com.obriro.elements.ext.stack.torch.optimizator.Rprop;
import com.obriro.elements.ext.stack.torch.optimizator.SGD;
import com.obriro.elements.ext.stack.torch.optimizator.SparseAdam;
import com.obriro.elements.ext.stack.tornado.TornadoGet;
import com.obriro.elements.ext.stack.tornado.TornadoPost;
import com.obriro.elements.ext.stack.tornado.TornadoPut;
import com.obriro.elements.ext.stack.tornado.TornadoWebSocket;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.elements.service.stack.StackElementProvider;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginId;

import java.util.HashSet;
import java.util.Set;

/**
 * Contributes elements through the StackElementProvider contract; the class holds no fields, so
 * separate instances behave the same and calls from several threads do not share any mutable data.
 */
public class PythonStackElementProvider implements StackElementProvider {
    /**
     * Each call allocates a new HashSet and new element objects, so nothing is cached and changes
     * in the plugin's enabled state show up on the next call; a caller that wants a stable set
     * must keep the result itself.
     */
    @Override
    public Set<StackElement> getElements() {
        // A HashSet does not keep insertion order, so the order of the add lines below never
        // reaches callers; any grouping in this method exists only for reading.
        Set<StackElement> ses = new HashSet<StackElement>();
        // The guard runs before any element is constructed, so with the plugin missing or disabled
        // none of the constructors below run and none of their classes need to be initialized for
        // this call.
        if(!isEnabled()) {
            // Returns a new, empty, mutable set rather than null, so callers can iterate or add to
            // the result without a null check; an empty set is the only signal that the plugin
            // check failed.
            return ses;
        }



        // Every type passed to add here must be a StackElement subtype with an accessible
        // no-argument constructor, or this method will not compile; adding a new element means one
        // more add line anywhere after the guard. If any constructor throws, the exception leaves
        // getElements and the caller gets no set at all, so constructors of these classes should
        // not fail.
        ses.add(new DjangoPathCall());
        ses.add(new DjangoConfigStackElement());
        ses.add(new DjangoRePath());
        ses.add(new DjangoForms());
        ses.add(new DjangoFormView());
        ses.add(new DjangoAuth());
        ses.add(new DjangoSignal());
        ses.add(new DjangoMigrations());
        ses.add(new DjangoTemplate());
        // The types from here through OneToOneField come from the data.django package imports;
        // their classes are built one after another with no arguments, so their order has no
        // effect on the result.
        ses.add(new CharDBField());
        ses.add(new IntegerDBField());
        ses.add(new PositiveBigIntegerField());
        ses.add(new PositiveSmallIntegerField());
        ses.add(new SlugField());
        ses.add(new SmallAutoField());
        ses.add(new SmallIntegerField());
        ses.add(new TextField());
        ses.add(new TimeField());
        ses.add(new URLField());
        ses.add(new UUIDField());
        ses.add(new AutoField());
        ses.add(new BigAutoField());
        ses.add(new BigIntegerField());
        ses.add(new BinaryDBField());
        ses.add(new BooleanDBField());
        ses.add(new DateDBField());
        ses.add(new DateTimeField());
        ses.add(new DecimalField());
        ses.add(new DurationField());
        ses.add(new EmailField());
        ses.add(new FileField());
        ses.add(new FilePathField());
        ses.add(new FloatField());
        ses.add(new GenericIPAddressField());
        ses.add(new ImageField());
        ses.add(new JSONField());
        ses.add(new NullBooleanFieldDBField());
        ses.add(new PositiveIntegerField());
        // ManyToManResolver is used under its name exactly as imported from data.django; renaming
        // that class means changing both the import and this line.
        ses.add(new ManyToManResolver());
        ses.add(new ForeignKeyFieldResolver());
        ses.add(new OneToOneField());
        // DataDjango closes the run of data.django types; later Django types come from other
        // packages such as endpoint.django, django and interaction.django.
        ses.add(new DataDjango());
        // The Fast* types from here to FastTrace come from the fastapi package, and they are
        // distinct from the GetDecorator family further down, which is imported from
        // endpoint.fastapi.
        ses.add(new FastGet());
        ses.add(new FastPost());
        ses.add(new FastPut());
        ses.add(new FastDelete());
        ses.add(new FastHead());
        ses.add(new FastOptions());
        ses.add(new FastPatch());
        ses.add(new FastTrace());
        // This FastApiApplication is the one imported from the fastapi package; another class with
        // the same simple name, from entry.fastapi, is added later under its full name.
        ses.add(new FastApiApplication());
        ses.add(new FastApiRouter());
        // PythonControllerFile and EndPointFunction come from the endpoint and endpoint.fastapi
        // packages and are added alongside the fastapi package types.
        ses.add(new PythonControllerFile());
        ses.add(new EndPointFunction());
        ses.add(new FastApiMiddleware());
        ses.add(new FastApiWebsocket());
        // This FastApiOAuth is the imported fastapi package class; the security.fastapi class with
        // the same simple name is added a few lines below.
        ses.add(new FastApiOAuth());
        // TornadoController, GetFunction, PostFunction, PutFunction and TornadoDelete come from
        // endpoint.tornado, while TornadoGet and the later Tornado types come from the tornado
        // package.
        ses.add(new TornadoController());
        // These unqualified decorator names resolve to the endpoint.fastapi imports; the bottle
        // and flask classes that share these simple names have to be written with their full
        // package names.
        ses.add(new GetDecorator());
        ses.add(new PostDecorator());
        ses.add(new PutDecorator());
        ses.add(new DeleteDecorator());
        ses.add(new PatchDecorator());
        ses.add(new TraceDecorator());
        ses.add(new HeadDecorator());
        // The full name is needed because FastApiApplication is already imported from the fastapi
        // package, and Java allows only one single-type import per simple name; this is a
        // different class, and it is added to the set in addition to the imported one.
        ses.add(new com.obriro.elements.ext.stack.entry.fastapi.FastApiApplication());
        // Qualified for the same reason as the line above: the simple name FastApiOAuth is taken
        // by the fastapi package import, so this security.fastapi class can only be named in full.
        ses.add(new com.obriro.elements.ext.stack.security.fastapi.FastApiOAuth());
        // RouteDecorator here resolves to the endpoint.bottle import; the flask RouteDecorator
        // further down has to be qualified because of this import.
        ses.add(new RouteDecorator());
        // The bottle decorators share their simple names with the imported endpoint.fastapi
        // decorators, so each one is spelled out with its package; each is a separate class and
        // adds its own instance.
        ses.add(new com.obriro.elements.ext.stack.endpoint.bottle.GetDecorator());
        ses.add(new com.obriro.elements.ext.stack.endpoint.bottle.PostDecorator());
        ses.add(new com.obriro.elements.ext.stack.endpoint.bottle.PutDecorator());
        ses.add(new com.obriro.elements.ext.stack.endpoint.bottle.DeleteDecorator());
        // BottleApplication comes from entry.bottle; the bottle package's BottleRoute and related
        // types are added further down.
        ses.add(new BottleApplication());
        ses.add(new GetFunction());
        ses.add(new PostFunction());
        ses.add(new PutFunction());
        ses.add(new TornadoDelete());
        // This TornadoApplication is the entry.tornado import; the tornado package's class with
        // the same simple name is added later in qualified form.
        ses.add(new TornadoApplication());
        // PathCallResolver and RePathCallResolver come from endpoint.django, while
        // DjangoPathCallResolver and DjangoRePathCallResolver, a few lines down, come from the
        // django package; each is its own class.
        ses.add(new PathCallResolver());
        ses.add(new RePathCallResolver());
        ses.add(new DjangoViewResolver());
        ses.add(new DjangoControllerResolver());
        ses.add(new DjangoSettings());
        // Forms is the interaction.django import; DjangoForms, added near the top of the method,
        // is a separate class from the django package.
        ses.add(new Forms());
        ses.add(new DjangoModel());
        ses.add(new DjangoPathCallResolver());
        ses.add(new DjangoRePathCallResolver());
        // Auth is imported from security.django, and DjangoAuth from the django package was added
        // earlier; both instances go into the set.
        ses.add(new Auth());
        // PydanticModel and the two validator types come from the pydantic package.
        ses.add(new PydanticModel());
        ses.add(new PydanticFiledValidator());
        ses.add(new PydanticModelValidator());
        // This unqualified PydanticSettings is the config package import.
        ses.add(new PydanticSettings());
        // Because the simple name PydanticSettings is already bound to the config package import,
        // this pydantic package class must be written in full; both classes end up in the set.
        ses.add(new com.obriro.elements.ext.stack.pydantic.PydanticSettings());
        // ModelImplementation here is the data.pydantic import, not a torch type.
        ses.add(new ModelImplementation());
        // The six unqualified types from DeclarativeBase through Table resolve to the sqlalchemy
        // package imports.
        ses.add(new DeclarativeBase());
        ses.add(new CreateEngine());
        ses.add(new Sessionmaker());
        ses.add(new MetaData());
        ses.add(new Mapper());
        ses.add(new Table());
        // This Mapper comes from adapter.sqlalchemy and needs its full name because Mapper is
        // already imported from the sqlalchemy package.
        ses.add(new com.obriro.elements.ext.stack.adapter.sqlalchemy.Mapper());
        // The data.sqlalchemy classes from here through Table share simple names with the
        // sqlalchemy package imports, so each is qualified; Column, from the same data.sqlalchemy
        // package, has no clash and stays imported.
        ses.add(new com.obriro.elements.ext.stack.data.sqlalchemy.DeclarativeBase());
        ses.add(new com.obriro.elements.ext.stack.data.sqlalchemy.CreateEngine());
        ses.add(new com.obriro.elements.ext.stack.data.sqlalchemy.MetaData());
        ses.add(new com.obriro.elements.ext.stack.data.sqlalchemy.Sessionmaker());
        ses.add(new com.obriro.elements.ext.stack.data.sqlalchemy.Table());
        ses.add(new Column());
        // The Flask* types and FormImplementation are imported from the flask package.
        ses.add(new FlaskPost());
        ses.add(new FlaskGet());
        ses.add(new FlaskDelete());
        ses.add(new FlaskPut());
        ses.add(new FlaskRoute());
        ses.add(new FlaskPatch());
        ses.add(new FlaskApplication());
        ses.add(new FlaskFASModel());
        ses.add(new FormImplementation());
        // Qualified because FlaskApplication is already imported from the flask package; this
        // entry.flask class is added as well.
        ses.add(new com.obriro.elements.ext.stack.entry.flask.FlaskApplication());
        // The endpoint.flask decorators share simple names with both the endpoint.fastapi and
        // endpoint.bottle types, so the full package names are the only way to refer to them here.
        ses.add(new com.obriro.elements.ext.stack.endpoint.flask.DeleteDecorator());
        ses.add(new com.obriro.elements.ext.stack.endpoint.flask.GetDecorator());
        ses.add(new com.obriro.elements.ext.stack.endpoint.flask.PatchDecorator());
        ses.add(new com.obriro.elements.ext.stack.endpoint.flask.PostDecorator());
        ses.add(new com.obriro.elements.ext.stack.endpoint.flask.PutDecorator());
        ses.add(new com.obriro.elements.ext.stack.endpoint.flask.RouteDecorator());
        // This FormImplementation comes from interaction.flask and is distinct from the flask
        // package FormImplementation added a few lines above.
        ses.add(new com.obriro.elements.ext.stack.interaction.flask.FormImplementation());
        // TornadoGet, TornadoPost, TornadoPut and TornadoWebSocket are imported from the tornado
        // package.
        ses.add(new TornadoGet());
        ses.add(new TornadoPost());
        ses.add(new TornadoPut());
        // The simple names TornadoDelete and TornadoApplication are already imported from
        // endpoint.tornado and entry.tornado, so these tornado package classes are qualified.
        ses.add(new com.obriro.elements.ext.stack.tornado.TornadoDelete());
        ses.add(new com.obriro.elements.ext.stack.tornado.TornadoApplication());
        ses.add(new TornadoWebSocket());
        // The Bottle* types through BottleHookDecorator all come from the bottle package.
        ses.add(new BottleRoute());
        ses.add(new BottleGet());
        ses.add(new BottlePost());
        ses.add(new BottlePut());
        ses.add(new BottleDelete());
        ses.add(new BottleRun());
        ses.add(new BottleInstall());
        ses.add(new BottleTemplate());
        ses.add(new BottleTemplateFile());
        ses.add(new BottleHookDecorator());
        // Pyramid elements from the pyramid package.
        ses.add(new ViewConfig());
        // MakeServerCall is the second pyramid package type; Windget and QApplicationExec after it
        // are imported from the pyqt package.
        ses.add(new MakeServerCall());
        ses.add(new Windget());
        ses.add(new QApplicationExec());
        // Qualified because QApplicationExec is already imported from the pyqt package; this
        // entry.pyqt class is added too.
        ses.add(new com.obriro.elements.ext.stack.entry.pyqt.QApplicationExec());
        // The call types from DataFrameCall through ToSqlCall come from the pandas package
        // imports.
        ses.add(new DataFrameCall());
        ses.add(new SeriesCall());
        ses.add(new ReadCsvCall());
        ses.add(new ReadJsonCall());
        ses.add(new ReadExcelCall());
        ses.add(new ReadSqlCall());
        ses.add(new ReadHtmlCall());
        ses.add(new ToCsvCall());
        ses.add(new ToExcelCall());
        ses.add(new ToJsonCall());
        ses.add(new ToSqlCall());
        // DataFrameCall and SeriesCall are already imported from the pandas package, so these
        // data.pandas classes are qualified.
        ses.add(new com.obriro.elements.ext.stack.data.pandas.DataFrameCall());
        ses.add(new com.obriro.elements.ext.stack.data.pandas.SeriesCall());
        // DataSet, DataLoader and the named datasets that follow, through YESNO, resolve to the
        // torch.dataset imports, apart from the activation types placed in between.
        ses.add(new DataSet());
        ses.add(new DataLoader());
        ses.add(new CIFAR10());
        ses.add(new MNIST());
        ses.add(new FashionMNIST());
        ses.add(new CIFAR100());
        ses.add(new ImageNet());
        ses.add(new CocoDetection());
        ses.add(new VOCSegmentation());
        ses.add(new VOCDetection());
        // The activation types from ReLU through LogSoftmax resolve to the torch.activation
        // imports; the net.pytorch.activation classes with the same names are added later.
        ses.add(new ReLU());
        ses.add(new LeakyReLU());
        ses.add(new Sigmoid());
        ses.add(new Tanh());
        ses.add(new ELU());
        ses.add(new SELU());
        ses.add(new GELU());
        ses.add(new Softmax());
        ses.add(new LogSoftmax());
        // These five are again torch.dataset imports, added after the activation group; where they
        // sit in the list has no effect because the set keeps no order.
        ses.add(new IMDB());
        ses.add(new AG_NEWS());
        ses.add(new WikiText2());
        ses.add(new LIBRISPEECH());
        ses.add(new YESNO());
        // Every data.torch type from here through YESNO shares its simple name with a
        // torch.dataset import, so each is qualified; the two packages give two separate classes
        // and two instances per name.
        ses.add(new com.obriro.elements.ext.stack.data.torch.DataSet());
        ses.add(new com.obriro.elements.ext.stack.data.torch.DataLoader());
        ses.add(new com.obriro.elements.ext.stack.data.torch.CIFAR10());
        ses.add(new com.obriro.elements.ext.stack.data.torch.MNIST());
        ses.add(new com.obriro.elements.ext.stack.data.torch.FashionMNIST());
        ses.add(new com.obriro.elements.ext.stack.data.torch.CIFAR100());
        ses.add(new com.obriro.elements.ext.stack.data.torch.ImageNet());
        ses.add(new com.obriro.elements.ext.stack.data.torch.CocoDetection());
        ses.add(new com.obriro.elements.ext.stack.data.torch.VOCSegmentation());
        ses.add(new com.obriro.elements.ext.stack.data.torch.VOCDetection());
        ses.add(new com.obriro.elements.ext.stack.data.torch.IMDB());
        ses.add(new com.obriro.elements.ext.stack.data.torch.AG_NEWS());
        ses.add(new com.obriro.elements.ext.stack.data.torch.WikiText2());
        ses.add(new com.obriro.elements.ext.stack.data.torch.LIBRISPEECH());
        ses.add(new com.obriro.elements.ext.stack.data.torch.YESNO());
        // TensorCall through ToCall come from the torch package.
        ses.add(new TensorCall());
        ses.add(new ZeroCall());
        ses.add(new BernoulliCall());
        ses.add(new EyeCall());
        ses.add(new FillCall());
        ses.add(new NormalCall());
        ses.add(new RandomCall());
        ses.add(new UniformCall());
        ses.add(new CudaCall());
        ses.add(new ToCall());
        // The loss types through CTCLoss resolve to the torch.loss imports.
        ses.add(new MSELoss());
        ses.add(new L1Loss());
        ses.add(new SmoothL1Loss());
        ses.add(new HuberLoss());
        ses.add(new BCELoss());
        ses.add(new BCEWithLogitsLoss());
        ses.add(new CrossEntropyLoss());
        ses.add(new NLLLoss());
        ses.add(new KLDivLoss());
        ses.add(new PoissonNLLLoss());
        ses.add(new GaussianNLLLoss());
        ses.add(new MarginRankingLoss());
        ses.add(new HingeEmbeddingLoss());
        ses.add(new TripletMarginLoss());
        ses.add(new CosineEmbeddingLoss());
        ses.add(new CTCLoss());
        // The optimizer types through RAdam resolve to the torch.optimizator imports.
        ses.add(new SGD());
        ses.add(new Adam());
        ses.add(new AdamW());
        ses.add(new Adamax());
        ses.add(new Adagrad());
        ses.add(new Adadelta());
        ses.add(new RMSprop());
        ses.add(new Rprop());
        ses.add(new ASGD());
        ses.add(new LBFGS());
        ses.add(new SparseAdam());
        ses.add(new NAdam());
        ses.add(new RAdam());
        // The net.pytorch.optimizator classes repeat the simple names of the torch.optimizator
        // imports, so each one is written in full.
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.SGD());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.Adam());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.AdamW());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.Adamax());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.Adagrad());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.Adadelta());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.RMSprop());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.Rprop());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.ASGD());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.LBFGS());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.SparseAdam());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.NAdam());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.optimizator.RAdam());
        // The net.pytorch.loss classes are qualified because each simple name is already taken by
        // a torch.loss import.
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.MSELoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.L1Loss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.SmoothL1Loss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.HuberLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.BCELoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.BCEWithLogitsLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.CrossEntropyLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.NLLLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.KLDivLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.PoissonNLLLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.GaussianNLLLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.MarginRankingLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.HingeEmbeddingLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.TripletMarginLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.CosineEmbeddingLoss());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.loss.CTCLoss());
        // ModuleImplementation and the network types through MobileNetV2 resolve to the torch.net
        // imports.
        ses.add(new ModuleImplementation());
        ses.add(new ResNet18());
        ses.add(new ResNet50());
        ses.add(new ResNet101());
        ses.add(new VGG16());
        ses.add(new AlexNet());
        ses.add(new DenseNet121());
        ses.add(new MobileNetV2());
        // The net.pytorch classes here share simple names with the torch.net imports and with the
        // data.pydantic ModelImplementation's neighbour ModuleImplementation, so each is
        // qualified.
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.ModuleImplementation());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.ResNet18());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.ResNet50());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.ResNet101());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.VGG16());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.AlexNet());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.DenseNet121());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.MobileNetV2());
        // The net.pytorch.activation classes are qualified because every one of these simple names
        // is already imported from torch.activation.
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.activation.ELU());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.activation.GELU());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.activation.LeakyReLU());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.activation.LogSoftmax());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.activation.ReLU());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.activation.SELU());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.activation.Sigmoid());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.activation.Softmax());
        ses.add(new com.obriro.elements.ext.stack.net.pytorch.activation.Tanh());
        // These four types come from the sklearn package.
        ses.add(new OneVsRestClassifierAssignment());
        ses.add(new LoadIrisCall());
        ses.add(new Svc());
        ses.add(new RBFSampler());
        // TestCaseFunctionDecorator, DescriptionFunctionDecorator and SeverityFunctionDecorator
        // come from allure.python.
        ses.add(new TestCaseFunctionDecorator());
        ses.add(new DescriptionFunctionDecorator());
        ses.add(new SeverityFunctionDecorator());
        // AllureTestCaseClassFunctionDecorators is the only type here from the testng package.
        ses.add(new AllureTestCaseClassFunctionDecorators());


        // The set's size depends on equality. Classes that keep Object's identity-based equals
        // give one entry per add call. A class that overrides equals and hashCode could make two
        // added instances compare equal, and only the first would stay.
        return ses;
    }

    /**
     * Public, so code outside this class can make the same plugin check; getElements calls it on
     * every invocation instead of storing the result.
     */
    public boolean isEnabled() {
        // PluginId.findId gives null when no plugin has registered the id PythonCore, which is the
        // case the check below handles first.
        PluginId id = PluginId.findId("PythonCore");
        // The && short-circuits, so findEnabledPlugin is never called with a null id. A plugin
        // that is installed but disabled gets a null from findEnabledPlugin and also yields false.
        // Only an id that is present and enabled makes getElements build its elements.
        return id != null && PluginManager.getInstance().findEnabledPlugin(id)!=null;
    }


}
